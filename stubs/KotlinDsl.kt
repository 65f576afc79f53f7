// Stands in for Gradle's Kotlin DSL, which ships only inside Gradle.
package org.gradle.kotlin.dsl

import org.gradle.api.model.ObjectFactory

inline fun <reified T> ObjectFactory.property() = property(T::class.java)

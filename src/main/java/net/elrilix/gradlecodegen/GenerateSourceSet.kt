/*
 * Lets a Groovy closure configure this source set's container of GenerateSpec entries.
 */
package net.elrilix.gradlecodegen

import groovy.lang.Closure
import org.gradle.api.NamedDomainObjectContainer
import org.gradle.util.ConfigureUtil

open class GenerateSourceSet(val generate: NamedDomainObjectContainer<GenerateSpec>) {

    /**
     * Applies the closure to the container and returns this object, so calls can be chained.
     */
    fun generate(configureClosure: Closure<Any>?) = apply {
        ConfigureUtil.configure(configureClosure, generate)
    }
}

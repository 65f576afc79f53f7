/*
 * Holds one named code-generation entry's settings as lazy Gradle properties, with the entry name
 * supplied by Gradle on creation.
 */
package net.elrilix.gradlecodegen

import java.io.Serializable
import javax.inject.Inject

import org.gradle.api.Named
import org.gradle.api.Project
import org.gradle.api.file.FileCollection
import org.gradle.api.provider.Property
import org.gradle.kotlin.dsl.property

abstract class GenerateSpec @Inject constructor(val _name: String, project: Project) : Serializable, Named {

  /**
   * Defaults to the entry name, so an entry named "main" targets "main" unless set.
   */
  val targetSourceSet = project.objects.property<String>()
    .convention(_name)

  val output = project.objects.property<String>()
  val generator = project.objects.property<String>()

  /**
   * Defaults to an empty file collection, so it has a value even when left unset.
   */
  val classpath = project.objects.property<FileCollection>()
      .convention(project.files())

  val input = project.objects.property<Any>()

  override fun getName(): String {
    return _name
  }

}

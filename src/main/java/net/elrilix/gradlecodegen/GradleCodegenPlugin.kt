/*
 * For each Java source set, this creates a container of generation specs and registers one task
 * per spec. That task loads the spec's generator class from the source set's runtime classpath
 * plus the spec's own classpath, and has it write a single file under the build directory. After
 * the project is evaluated, the task's output directory is added as Java sources of the spec's
 * target source set.
 */
package net.elrilix.gradlecodegen

import java.net.URLClassLoader

import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.internal.plugins.DslObject
import org.gradle.api.tasks.SourceSetContainer

class GradleCodegenPlugin : Plugin<Project> {

  override fun apply(project: Project) {
    project.pluginManager.apply("java")
    val sourceSets = project.extensions.getByType(SourceSetContainer::class.java)
    sourceSets.all { sourceSet ->
      val specs = project.objects.domainObjectContainer(GenerateSpec::class.java)
      DslObject(sourceSet).convention.plugins["generate"] = GenerateSourceSet(specs)
      specs.all { spec ->
        val dir = project.layout.buildDirectory.dir("generated/${sourceSet.name}/${spec.name}")
        val task = project.tasks.register(sourceSet.getTaskName("generate", spec.name)) { task ->
          task.outputs.dir(dir)
          // Building the runtime classpath first makes sure the generator's compiled classes exist
          // before the task loads them.
          task.dependsOn(sourceSet.runtimeClasspath)
          task.doLast {
            val urls = (sourceSet.runtimeClasspath + spec.classpath.get()).map { it.toURI().toURL() }
            // The plugin's own loader is the parent, so the cast to GenerateImpl resolves against
            // the plugin's copy of that interface.
            val loader = URLClassLoader(urls.toTypedArray(), javaClass.classLoader)
            val impl = loader.loadClass(spec.generator.get()).getConstructor().newInstance() as GenerateImpl
            val file = dir.get().file(spec.output.get()).asFile
            file.parentFile.mkdirs()
            file.writer().use { impl.doGenerate(it, spec.input.orNull?.let { project.files(it) }) }
          }
        }
        // This waits until after evaluation so targetSourceSet is read once the build script has
        // set it. Passing the task provider also makes compiling that source set depend on the
        // task.
        project.afterEvaluate { sourceSets.getByName(spec.targetSourceSet.get()).java.srcDir(task) }
      }
    }
  }
}

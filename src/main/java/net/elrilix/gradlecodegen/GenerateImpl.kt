/*
 * Declares one contract for writing generated text from optional input files.
 */
package net.elrilix.gradlecodegen

import java.io.File
import java.io.Writer

interface GenerateImpl {

  /**
   * The input parameter is nullable, so implementations must handle null.
   */
  fun doGenerate(output: Writer, input: Iterable<File>?)
}

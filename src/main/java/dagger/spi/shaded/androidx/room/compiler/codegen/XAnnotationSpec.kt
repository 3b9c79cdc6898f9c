/*
 * Builds annotations without callers caring whether JavaPoet or KotlinPoet produces them. The
 * builder factory picks the backend from the CodeLanguage and wraps that poet's own builder.
 * Callers then add members as code blocks and finish with build.
 */
package dagger.spi.shaded.androidx.room.compiler.codegen

import com.squareup.javapoet.AnnotationSpec
import dagger.spi.shaded.androidx.room.compiler.codegen.java.JavaAnnotationSpec
import dagger.spi.shaded.androidx.room.compiler.codegen.kotlin.KotlinAnnotationSpec

interface XAnnotationSpec : TargetLanguage {

    interface Builder : TargetLanguage {
        fun addMember(name: String, code: XCodeBlock): Builder
        fun build(): XAnnotationSpec

        companion object {
            /**
             * Builds the code block in the receiver's own language, so the format string is
             * handled by the same backend that builds the annotation.
             */
            fun XAnnotationSpec.Builder.addMember(name: String, format: String, vararg args: Any) =
                addMember(name, XCodeBlock.of(language, format, *args))
        }
    }

    companion object {
        fun builder(language: CodeLanguage, className: XClassName): Builder {
            return when (language) {
                CodeLanguage.JAVA -> {
                    val builder = AnnotationSpec.builder(className.java)
                    JavaAnnotationSpec.Builder(builder)
                }
                CodeLanguage.KOTLIN -> {
                    val builder = com.squareup.kotlinpoet.AnnotationSpec.builder(className.kotlin)
                    KotlinAnnotationSpec.Builder(builder)
                }
            }
        }
    }
}

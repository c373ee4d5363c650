/*
 * Builds a string of the given length, drawing each character independently from A-Z, a-z and 0-9;
 * length zero gives an empty string.
 */
package digital.antera.anteralibra.services.CRYPTO

object STRGenerator {

    fun stringGenerator(length: Int): String {
        val listOfStringChar: MutableList<Any> = mutableListOf()
        listOfStringChar.addAll(('A'..'Z'))
        listOfStringChar.addAll(('a'..'z'))
        listOfStringChar.addAll((0..9))

        return List(length) { listOfStringChar.random() }
            .joinToString("")
    }

}

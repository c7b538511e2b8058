/*
 * Checks an NRIC/FIN string made of a letter, seven digits and a letter, whose last letter must
 * match a check letter computed from the digits and the first letter. isValidNRIC weights the
 * seven digits, adds an offset for some prefixes, reduces the sum modulo 11 and looks up the
 * remainder in the table for that prefix.
 */
package com.evlenia.android.util

object SGNRICValidator {

    private val regex = Regex("^[A-Za-z]\\d{7}[A-Za-z]$")

    // Check digit weights
    private val weights = intArrayOf(2, 7, 6, 5, 4, 3, 2)

    // Check digit mapping
    private val checksumMapST = charArrayOf('J', 'Z', 'I', 'H', 'G', 'F', 'E', 'D', 'C', 'B', 'A')
    private val checksumMapFG = charArrayOf('X', 'W', 'U', 'T', 'R', 'Q', 'P', 'N', 'M', 'L', 'K')
    private val checksumMapM = charArrayOf('K', 'L', 'J', 'N', 'P', 'Q', 'R', 'T', 'U', 'W', 'X')

    /**
     * Validates an NRIC/FIN number by its prefix letter and check letter.
     */
    fun isValidNRIC(nric: String?): Boolean {
        // Null input, a wrong length or a pattern mismatch fails before any arithmetic, and
        // letters in either case are accepted because they are uppercased below.
        if (nric.isNullOrEmpty()) return false
        if (nric.length != 9) return false
        if (!nric.matches(regex)) return false

        val prefix = nric[0].uppercaseChar()
        val digits = nric.substring(1, 8)
        val suffix = nric[8].uppercaseChar()

        var weightedSum = 0
        // For S1234567 the sum is 1·2+2·7+3·6+4·5+5·4+6·3+7·2 = 106; S adds no offset, 106 % 11 =
        // 7 and checksumMapST[7] is 'D', so S1234567D passes.
        for (i in digits.indices) {
            weightedSum += digits[i].digitToInt() * weights[i]
        }

        // Offset based on NRIC prefix
        when (prefix) {
            'G' -> weightedSum += 4
            'T' -> weightedSum += 4
            'M' -> weightedSum += 3
        }

        // The remainder is 0..10, one index per table entry; for M it becomes 10 minus the
        // remainder, which stays in 0..10.
        var checkDigitIndex = weightedSum % 11
        if (prefix == 'M') {
            checkDigitIndex = 10 - checkDigitIndex
        }

        // Any prefix other than S, T, F, G or M fails here.
        val checkDigit = when (prefix) {
            'S', 'T' -> checksumMapST[checkDigitIndex]
            'F', 'G' -> checksumMapFG[checkDigitIndex]
            'M' -> checksumMapM[checkDigitIndex]
            else -> return false
        }

        return suffix == checkDigit
    }
}

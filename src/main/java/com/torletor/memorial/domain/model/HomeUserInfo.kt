package com.torletor.memorial.domain.model

data class HomeUserInfo(
    val userId: Int,
    val nickname: String,
    val profilePicture: String,
    val rate: Float,
    val points: Int
) {

    /**
     * Splits the rate into a display part and a two-digit decimal part, e.g. 4.75f gives ("4.7",
     * "50") and 4.5f gives ("4.5", "00").
     */
    fun extractUserRate(): Pair<String, String> {
        val rateStr = rate.toString()

        return if (rateStr.contains(".")) {
            // Assumes a one-digit integer part: 12.5f gives ("12.", "50").
            val integerPart = rateStr.take(3)   // Ambil 3 karakter pertama
            val decimalPartStr = rateStr.substring(3) // Sisanya sebagai string

            // Jika panjang decimal kurang dari 2, pad dengan "0"
            val decimalPart = when {
                decimalPartStr.isEmpty() -> "00"
                decimalPartStr.length == 1 -> decimalPartStr + "0"
                else -> decimalPartStr.take(2)
            }
            Pair(integerPart, decimalPart)
        } else {
            // Jika tidak ada desimal, kembalikan string dengan ".0"
            Pair("${rateStr}.0", "00")
        }
    }
}

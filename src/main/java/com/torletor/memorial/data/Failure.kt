/*
 * Failed Response with no value, carrying the RequestError that explains why.
 */
package com.torletor.memorial.data

data class Failure(val error: RequestError) : Response<Nothing>()

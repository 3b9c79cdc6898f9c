/*
 * Decodes one private-seller document chunk with kycJson and compares it with the expected model.
 * It then encodes and decodes that chunk again to check the round trip keeps it equal. The
 * chunkType value is what yields a SubmittedPrivateDocuments.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC chunks as kycJson reads and writes them. */
class KycWireFormatTest {

    @Test
    fun `a private documents chunk is read and written as a submitted chunk`() {
        val chunks = kycJson.decodeFromString<SubmittedChunks>(
            """{"data":[{"chunkType":"private-seller-document-upload","citizenship":"PL","identificationNumber":"123",
               "documents":[{"files":[{"filename":"a.jpg","id":"f1"}],"type":"ID_CARD"}]}]}"""
        )
        val documents = listOf(Document(listOf(File("a.jpg", "f1")), DocumentType.ID_CARD))
        assertEquals(SubmittedChunks(listOf(SubmittedPrivateDocuments("PL", documents, "123"))), chunks)
        assertEquals(chunks, kycJson.decodeFromString<SubmittedChunks>(kycJson.encodeToString(chunks)))
    }
}

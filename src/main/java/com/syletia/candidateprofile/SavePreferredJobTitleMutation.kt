package com.syletia.candidateprofile

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class SavePreferredJobTitleMutation(
	val input: List<String>
) : Operation<SavePreferredJobTitleMutation.Data, SavePreferredJobTitleMutation.Data, Operation.Variables> {
	/**
	 * Transient keeps the anonymous Variables object out of Java serialization; it only reads from
	 * input, so it carries no separate state.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		
		override fun valueMap(): Map<String, Any> {
			return mutableMapOf<String, Any>().apply {
				put("input", this@SavePreferredJobTitleMutation.input)
				
			}
			
		}
		
		override fun marshaller(): InputFieldMarshaller {
			// Every element is written as a string in list order; an empty input writes an empty
			// list, which the [String!]! type accepts.
			return InputFieldMarshaller { inputFieldWriter ->
				inputFieldWriter.writeList("input") { listItemWriter ->
					this@SavePreferredJobTitleMutation.input.forEach { `$fieldValue` ->
						listItemWriter.writeString(`$fieldValue`)
						
					}
					
					
				}
				
			}
			
		}
		
	}
	
	override fun name(): OperationName {
		return OPERATION_NAME
		
	}
	
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
		
	}
	
	override fun operationId(): String {
		// This hash identifies QUERY_DOCUMENT for persisted queries, so it has to change whenever
		// the document text changes.
		return "083cfd0c534f5435e72a7e75b8362881f020e7a606f4502077a06684c04581f5"
		
	}
	
	override fun variables(): Operation.Variables {
		return variables
		
	}
	
	/**
	 * Data is both the raw and the wrapped type, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
		
	}
	
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseMapper()
		
	}
	
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
		
	}
	
	data class Data(
		val candidateProfile: CandidateProfile?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(fields[0], candidateProfile?.marshaller())
				
			}
			
		}
		
		companion object {
			val fields: Array<ResponseField> = arrayOf(
				ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
				
			)
			
			@JvmStatic
			fun parse(reader: ResponseReader): Data {
				return reader.run {
					// CandidateProfile is nullable at this level, so a null object yields Data
					// with candidateProfile null instead of failing.
					val candidateProfile = readObject<CandidateProfile>(fields[0]) { reader ->
						CandidateProfile.parse(reader)
						
					}
					
					Data(
						candidateProfile = candidateProfile
						
					)
					
				}
				
			}
			
		}
		
	}
	
	data class CandidateProfile(
		val __typename: String,
		val preferredRoles: PreferredRoles
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				writer.writeObject(fields[1], preferredRoles.marshaller())
				
			}
			
		}
		
		companion object {
			val fields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("PreferredRoles", "PreferredRoles", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null)
				
			)
			
			@JvmStatic
			fun parse(reader: ResponseReader): CandidateProfile {
				return reader.run {
					// Both fields are declared non-null, so a missing __typename or PreferredRoles
					// object throws here.
					val __typename = readString(fields[0])!!
					val preferredRoles = readObject<PreferredRoles>(fields[1]) { reader ->
						PreferredRoles.parse(reader)
						
					}!!
					
					CandidateProfile(
						__typename = __typename,
						preferredRoles = preferredRoles
						
					)
					
				}
				
			}
			
		}
		
	}
	
	data class PreferredRoles(
		val __typename: String,
		val preferredRoles: List<String>
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				writer.writeList(fields[1], preferredRoles) { value, listItemWriter ->
					value?.forEach { `$fieldValue` ->
						listItemWriter.writeString(`$fieldValue`)
						
					}
					
				}
				
			}
			
		}
		
		companion object {
			val fields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("preferredRoles", "preferredRoles", null, false, null)
				
			)
			
			@JvmStatic
			fun parse(reader: ResponseReader): PreferredRoles {
				return reader.run {
					// A null __typename fails here with a NullPointerException instead of yielding
					// a partial object, matching the non-null field declaration.
					val __typename = readString(fields[0])!!
					// The outer !! rejects a null list and the map rejects any null element, so a
					// response of null or [null] throws rather than producing an empty or gappy
					// list.
					val preferredRoles = readList<String>(fields[1]) { reader ->
						reader.readString()
						
					}!!.map { it!! }
					
					PreferredRoles(
						__typename = __typename,
						preferredRoles = preferredRoles
						
					)
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Stateless, so a fresh instance per call is equivalent to a shared one.
	 */
	private class ResponseMapper() : ResponseFieldMapper<Data> {
		override fun map(reader: ResponseReader): Data {
			return Data.parse(reader)
			
		}
		
	}
	
	companion object {
		/**
		 * The minifier strips the layout whitespace before the text is sent or hashed.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SavePreferredJobTitle(\$input: [String!]!) {\n" +
		 
		"  CandidateProfile {\n" +
		 
		"    __typename\n" +
		 
		"    PreferredRoles(input: \$input) {\n" +
		 
		"      __typename\n" +
		 
		"      preferredRoles\n" +
		 
		"    }\n" +
		 
		"  }\n" +
		 
		"}")
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String {
				return "SavePreferredJobTitle"
				
			}
			
		}
		
	}
	
}

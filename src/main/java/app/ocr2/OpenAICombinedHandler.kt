/*
 * Runs text recognition and translation on one image with a single request to a hosted chat model.
 * executeCombinedOcrAndTranslate downscales and JPEG-encodes the bitmap, builds a prompt that asks
 * for a fixed JSON object, posts both as one user message through proxyClient, and suspends until
 * the OkHttp callback resumes it. The reply's message content goes to parseCombinedResponse, which
 * tries strict JSON, then the text between the outermost braces, then a brace-depth scan, and
 * finally treats the whole reply as plain text. Network errors, non-2xx statuses, bodies without
 * choices[0].message.content and the three-minute timeout come back as
 * Result.Failure(BillingError.UnknownError()) rather than as exceptions.
 */
package app.ocr2

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import app.analytics.AnalyticsLogger
import app.billing.error.BillingError
import app.billing.error.Result
import app.network.NetworkClientFactory
import v4.OcrResult
import app.translation.TranslateResult
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Holds one HTTP client and an analytics logger, and exposes only the suspend function
 * executeCombinedOcrAndTranslate, so construction is the only setup a caller needs. The logger is
 * called only for HTTP error statuses other than 429 and 500, 502, 503 and 504; every other
 * outcome is reported through logcat alone.
 */
class OpenAICombinedHandler(
    private val appCenterEventUtils: AnalyticsLogger // ✅ Аналитика
) {
    /**
     * Must end with a slash: the request URL is built by appending "chat/completions" directly to
     * this string.
     */
    private val baseUrl = "https://api.openai.com/v1/"
    /**
     * Created once per handler and reused for every request; the absolute URL in each Request
     * decides where a call goes.
     */
    private val proxyClient = NetworkClientFactory.create(
        baseUrl = "https://proxy.example",
        enableLogging = true
    )

    /**
     * A blank source code switches the prompt to auto-detect. The raw codes, not the language
     * names, are echoed into the JSON template (a blank source asks for the detected code), and the
     * parser reads source_language back from it.
     */
    private fun buildPrompt(sourceLanguage: String, targetLanguage: String): String {
        // sourceLang reaches the prompt text only in the non-blank branch below; the blank case
        // writes its own auto-detect wording instead.
        val sourceLang = if (sourceLanguage.isBlank()) "auto-detected" else languageName(sourceLanguage)
        val targetLang = languageName(targetLanguage)
        
        // trimIndent strips the shared leading whitespace so the model receives the JSON template
        // flush-left. The target code is echoed raw, so a call with "de" and "en" puts
        // "target_language": "en" into the template, while the instruction sentence uses the name
        // "English".
        return """
            Extract text from image and translate from ${if (sourceLanguage.isBlank()) "auto-detect the language of the text in the image" else "from $sourceLang"} to $targetLang.
            
            Respond with ONLY this JSON format:
            {
                "extracted_text": "text from image",
                "translated_text": "translated text",
                "source_language": "${if (sourceLanguage.isBlank()) "detected language code" else sourceLanguage}",
                "target_language": "$targetLanguage"
            }
            
            Rules: Only JSON, no extra text, no formatting.
        """.trimIndent()
    }

    /**
     * optString has already decoded proper JSON escapes, so this only handles escape sequences
     * that survive as literal text, for example a model that double-escaped a line break: the two
     * characters backslash and n become a real newline. Whitespace is trimmed before and after the
     * replacements, so a value that ends in a literal backslash-n loses the resulting newline.
     */
    private fun unescapeJson(s: String): String {
        // Минимальный анескейп под наши поля
        return s
            .trim()
            .replace("\\n", "\n")
            .replace("\\t", "\t")
            .replace("\\\"", "\"")
            .replace("\\\\", "\\")
            .trim()
    }

    private fun encodeBitmap(bitmap: Bitmap): String {
        // Downscale so that the longer side is at most maxSize pixels
        val maxSize = 1024
        // Images at or under 1024 pixels on both sides pass through unscaled; a side of exactly
        // 1024 does not trigger scaling.
        val scaledBitmap = if (bitmap.width > maxSize || bitmap.height > maxSize) {
            // The factor comes from the longer side so the aspect ratio is kept: 4000x3000 gives
            // 1024/4000 = 0.256 and a 1024x768 result. The toInt truncation can make the shorter
            // side one pixel smaller than exact rounding would.
            val scale = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(),
                true
            )
        } else {
            // The caller's bitmap is used as is and is not recycled here.
            bitmap
        }
        
        val stream = ByteArrayOutputStream()
        // Quality 85 JPEG keeps the upload small; the format must stay JPEG because the data URL
        // in the request declares image/jpeg.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
        val bytes = stream.toByteArray()
        
        // The figure logged as the Base64 length is the size of the JPEG byte array before
        // encoding.
        Log.d("mylog Combined", "Image size: ${scaledBitmap.width}x${scaledBitmap.height}, Base64 length: ${bytes.size}")
        // NO_WRAP keeps the output on one line, which the data URL embedded in the JSON body
        // needs.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    private fun languageName(code: String): String {
        // Locale.ROOT lowercasing makes the lookup case-insensitive and independent of the device
        // locale, so "EN" and "en" both map to "English".
        val normalizedCode = code.lowercase(Locale.ROOT)
        
        // Codes outside this table are returned unchanged, with their original casing, so the
        // prompt then carries the bare code, for example "uk", instead of a language name.
        return when (normalizedCode) {
            "en" -> "English"
            "bg" -> "Bulgarian"
            "hr" -> "Croatian"
            "cs" -> "Czech"
            "da" -> "Danish"
            "nl" -> "Dutch"
            "et" -> "Estonian"
            "fi" -> "Finnish"
            "fr" -> "French"
            "de" -> "German"
            "el" -> "Greek"
            "hu" -> "Hungarian"
            "it" -> "Italian"
            "lv" -> "Latvian"
            "lt" -> "Lithuanian"
            "mt" -> "Maltese"
            "pl" -> "Polish"
            "pt" -> "Portuguese"
            "ro" -> "Romanian"
            "ru" -> "Russian"
            "sk" -> "Slovak"
            "sl" -> "Slovenian"
            "es" -> "Spanish"
            "sv" -> "Swedish"
            "zh" -> "Chinese"
            "ja" -> "Japanese"
            "ko" -> "Korean"
            "ar" -> "Arabic"
            "hi" -> "Hindi"
            "no" -> "Norwegian"
            "tr" -> "Turkish"
            
            else -> code
        }
    }

    // Парсинг ответа модели в наши доменные модели
    private fun parseCombinedResponse(content: String, sourceLanguageCode: String): CombinedOcrTranslateResult? {
        // The outer try makes the method return null only when an exception escapes every inner
        // stage; unparseable but readable content still yields a result through the plain-text
        // fallback at the end.
        return try {
            Log.d("mylog Combined", "Raw content received: '$content'")
            
            // Попытка напрямую распарсить всё содержимое как JSON
            val trimmedContent = content.trim()
            // Stage one: the whole trimmed reply must be a single valid JSON object; any parse
            // error drops to the brace-based recovery in the catch block.
            try {
                Log.d("mylog Combined", "Attempting to parse entire content as JSON: '${trimmedContent.take(100)}...'")
                val jsonObject = JSONObject(trimmedContent)
                // Missing keys become empty strings rather than errors, so a JSON object without
                // these fields still produces a result with empty texts.
                val extractedText = unescapeJson(jsonObject.optString("extracted_text", ""))
                val translatedText = unescapeJson(jsonObject.optString("translated_text", ""))
                
                Log.d("mylog Combined", "Successfully parsed JSON directly:")
                Log.d("mylog Combined", "  extracted_text: '$extractedText'")
                Log.d("mylog Combined", "  translated_text: '$translatedText'")
                
                // Use the provided code, or the language detected in the JSON when none was given
                val detectedSourceLanguage = if (sourceLanguageCode.isBlank()) {
                    jsonObject.optString("source_language", "").takeIf { it.isNotBlank() }
                } else {
                    sourceLanguageCode
                }
                
                Log.d("mylog Combined", "Language detection:")
                Log.d("mylog Combined", "  Original sourceLanguageCode: '$sourceLanguageCode'")
                Log.d("mylog Combined", "  Detected source language: '$detectedSourceLanguage'")
                
                // The translation is stored both in the OCR result and in the TranslateResult, so
                // callers can read it from either object.
                val ocrResult = OcrResult(
                    text = extractedText,
                    language = detectedSourceLanguage,
                    translatedText = translatedText
                )
                val translateResult = TranslateResult(
                    translatedText,
                    detectedSourceLanguage
                )
                
                return CombinedOcrTranslateResult(
                    ocrResult = ocrResult,
                    translateResult = translateResult
                )
            } catch (e: Exception) {
                Log.d("mylog Combined", "Direct JSON parsing failed: ${e.message}, trying to extract JSON from content")
                Log.d("mylog Combined", "Direct JSON parsing failed, trying to extract JSON from content")
                
                // Fallback: найти первую и последнюю фигурную скобку и распарсить подстроку
                val start = trimmedContent.indexOf('{')
                val end = trimmedContent.lastIndexOf('}')
                
                Log.d("mylog Combined", "JSON boundaries found: start at $start, end at $end")
                Log.d("mylog Combined", "Content length: ${trimmedContent.length}")
                Log.d("mylog Combined", "Content preview: '${trimmedContent.take(200)}...'")
                
                // Requires a closing brace after the first opening one; otherwise the
                // partial-content branch below runs.
                if (start >= 0 && end > start) {
                    val jsonCandidate = trimmedContent.substring(start, end + 1)
                    Log.d("mylog Combined", "Extracted JSON from content: '${jsonCandidate.take(200)}...'")
                    try {
                        // A failure here is only logged, and control falls through to the
                        // plain-text fallback after the if/else.
                        val jsonObject = JSONObject(jsonCandidate)
                        val extractedText = unescapeJson(jsonObject.optString("extracted_text", ""))
                        val translatedText = unescapeJson(jsonObject.optString("translated_text", ""))
                        
                        Log.d("mylog Combined", "Successfully parsed extracted JSON:")
                        Log.d("mylog Combined", "  extracted_text: '$extractedText'")
                        Log.d("mylog Combined", "  translated_text: '$translatedText'")
                        
                        // Use the provided code, or the language detected in the JSON when none was given
                        val detectedSourceLanguage = if (sourceLanguageCode.isBlank()) {
                            jsonObject.optString("source_language", "").takeIf { it.isNotBlank() }
                        } else {
                            sourceLanguageCode
                        }
                        Log.d("mylog Combined", "Language detection (extracted JSON):")
                        Log.d("mylog Combined", "  Original sourceLanguageCode: '$sourceLanguageCode'")
                        Log.d("mylog Combined", "  Detected source language: '$detectedSourceLanguage'")
                        
                        val ocrResult = OcrResult(
                            text = extractedText,
                            language = detectedSourceLanguage,
                            translatedText = translatedText
                        )
                        val translateResult = TranslateResult(
                            translatedText,
                            detectedSourceLanguage
                        )
                        return CombinedOcrTranslateResult(
                            ocrResult = ocrResult,
                            translateResult = translateResult
                        )
                    } catch (ex: Exception) {
                        Log.e("mylog Combined", "Failed to parse extracted JSON: ${ex.message}")
                    }
                } else {
                    Log.w("mylog Combined", "Invalid JSON boundaries: start=$start, end=$end")
                    
                    // Check if we have a partial JSON that might be completed
                    if (start >= 0) {
                        Log.w("mylog Combined", "Found opening brace but no closing brace - response may be truncated")
                        // Try to extract what we can and see if it's at least partially valid
                        try {
                            val partialJson = trimmedContent.substring(start)
                            Log.d("mylog Combined", "Attempting to parse partial content: '${partialJson.take(200)}...'")
                            
                            // Find where the first complete object closes
                            var bracketDepth = 0
                            var lastValidEnd = -1
                            for (i in partialJson.indices) {
                                when (partialJson[i]) {
                                    '{' -> bracketDepth++
                                    '}' -> {
                                        bracketDepth--
                                        if (bracketDepth == 0) {
                                            lastValidEnd = i
                                            break
                                        }
                                    }
                                }
                            }
                            
                            // Without a balanced object the method skips to the plain-text
                            // fallback.
                            if (lastValidEnd >= 0) {
                                val validJson = partialJson.substring(0, lastValidEnd + 1)
                                Log.d("mylog Combined", "Found complete JSON in partial content: '${validJson.take(200)}...'")
                                
                                try {
                                    val jsonObject = JSONObject(validJson)
                                    val extractedText = unescapeJson(jsonObject.optString("extracted_text", ""))
                                    val translatedText = unescapeJson(jsonObject.optString("translated_text", ""))
                                    
                                    Log.d("mylog Combined", "Successfully parsed partial JSON:")
                                    Log.d("mylog Combined", "  extracted_text: '$extractedText'")
                                    Log.d("mylog Combined", "  translated_text: '$translatedText'")
                                    
                                    // Same precedence rule as the other stages: the caller's code
                                    // beats the reported source_language.
                                    val detectedSourceLanguage = if (sourceLanguageCode.isBlank()) {
                                        jsonObject.optString("source_language", "").takeIf { it.isNotBlank() }
                                    } else {
                                        sourceLanguageCode
                                    }
                                    
                                    val ocrResult = OcrResult(
                                        text = extractedText,
                                        language = detectedSourceLanguage,
                                        translatedText = translatedText
                                    )
                                    val translateResult = TranslateResult(
                                        translatedText,
                                        detectedSourceLanguage
                                    )
                                    return CombinedOcrTranslateResult(
                                        ocrResult = ocrResult,
                                        translateResult = translateResult
                                    )
                                } catch (ex: Exception) {
                                    Log.e("mylog Combined", "Failed to parse partial JSON: ${ex.message}")
                                }
                            } else {
                                Log.w("mylog Combined", "Could not find complete JSON object in partial content")
                            }
                        } catch (e: Exception) {
                            Log.e("mylog Combined", "Error processing partial content: ${e.message}")
                        }
                    }
                }
            }
            
            // Если не удалось распарсить JSON, возвращаем fallback
            Log.w("mylog Combined", "No valid JSON found in response, treating as fallback")
            // Last resort: the whole trimmed reply is used as both the recognised text and the
            // translation, so the caller still gets a success containing the raw model output.
            val ocrResult = OcrResult(
                text = trimmedContent,
                language = if (sourceLanguageCode.isBlank()) null else sourceLanguageCode
            )
            val translateResult = TranslateResult(
                trimmedContent,
                if (sourceLanguageCode.isBlank()) null else sourceLanguageCode
            )
            
            Log.d("mylog Combined", "Fallback case - using entire response as extracted text")
            Log.d("mylog Combined", "  Source language: '${ocrResult.language ?: "null"}'")
            Log.d("mylog Combined", "  Recognized text length: ${ocrResult.text?.length}")
            
            CombinedOcrTranslateResult(
                ocrResult = ocrResult,
                translateResult = translateResult
            )
        } catch (e: Exception) {
            Log.e("mylog Combined", "Error parsing combined response: ${e.message}")
            Log.e("mylog Combined", "Content that failed to parse: '$content'")
            null
        }
    }

    /**
     * shouldOrderReceipt is not read anywhere in this method. The result is produced by bridging
     * the OkHttp callback into the coroutine with suspendCancellableCoroutine; the continuation is
     * resumed once on each path, from onFailure, from onResponse or from the synchronous catch at
     * the bottom.
     */
    suspend fun executeCombinedOcrAndTranslate(
        bitmap: Bitmap,
        sourceLanguageCode: String,
        targetLanguageCode: String,
        shouldOrderReceipt: Boolean
    ): Result<CombinedOcrTranslateResult> {
        return try {
            // Add timeout for the entire operation
            withTimeout(180000) { // 3 minutes timeout (180 seconds)
                suspendCancellableCoroutine<Result<CombinedOcrTranslateResult>> { continuation ->
                    try {
                        // Encoding and prompt building run inside the suspend block, so an
                        // exception from either is caught by the inner catch and resumes with a
                        // failure instead of escaping.
                        val base64 = encodeBitmap(bitmap)
                        val textPrompt = buildPrompt(sourceLanguageCode, targetLanguageCode)
                        Log.d("mylog Combined", "OpenAI textPrompt: $textPrompt")
                        
                        // Text and image are sent as two parts of one user message, which lets a
                        // single model call both read and translate the image.
                        val json = JSONObject().apply {
                            put("model", "gpt-4o-mini")
                            put("messages", org.json.JSONArray().apply {
                                put(JSONObject().apply {
                                    put("role", "user")
                                    put("content", org.json.JSONArray().apply {
                                        put(JSONObject().apply {
                                            put("type", "text")
                                            put("text", textPrompt)
                                        })
                                        put(JSONObject().apply {
                                            put("type", "image_url")
                                            put("image_url", JSONObject().apply {
                                                // The data URL must match the encoding in
                                                // encodeBitmap: JPEG bytes, Base64 without line
                                                // breaks.
                                                put("url", "data:image/jpeg;base64,$base64")
                                            })
                                        })
                                    })
                                })
                            })
                            // max_tokens caps the reply length; a long text can make the model
                            // stop mid-JSON, which is the case the truncation warnings and the
                            // brace recovery in parseCombinedResponse deal with.
                            put("max_tokens", 1000)
                            // A temperature of 0.1 keeps the output close to the fixed JSON
                            // template the parser expects.
                            put("temperature", 0.1)
                        }

                        val requestBody = json.toString().toRequestBody("application/json".toMediaType())

                        // The body already carries its media type; the explicit header repeats it.
                        val okRequest = Request.Builder()
                            .url("${baseUrl}chat/completions")
                            .addHeader("Content-Type", "application/json")
                            .post(requestBody)
                            .build()

                        Log.d("mylog Combined", "Sending request to OpenAI API...")
                        Log.d("mylog Combined", "Request URL: ${baseUrl}chat/completions")
                        Log.d("mylog Combined", "Request body size: ${json.toString().length} characters")
                        Log.d("mylog Combined", "Starting OpenAI API call...")

                        // Wall-clock start used only for the elapsed-time log lines in both
                        // callbacks.
                        val startTime = System.currentTimeMillis()
                        val call = proxyClient.newCall(okRequest)
                        // Registered before enqueue so that a timeout or caller cancellation also
                        // cancels the in-flight HTTP call.
                        continuation.invokeOnCancellation { call.cancel() }
                        // enqueue runs the request on OkHttp's own threads; the callbacks below
                        // resume the coroutine from those threads.
                        call.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                val elapsedTime = System.currentTimeMillis() - startTime
                                Log.e("mylog Combined", "Network error after ${elapsedTime}ms: ${e.message}")
                                // The three branches differ only in their log message; each
                                // returns the same UnknownError failure, so callers cannot tell a
                                // timeout from a connection error.
                                val failure = if (e.message?.contains("timeout", ignoreCase = true) == true) {
                                    Log.e("mylog Combined", "OpenAI API timeout - request took too long")
                                    Result.Failure(BillingError.UnknownError())
                                } else if (e.message?.contains("connection", ignoreCase = true) == true) {
                                    Log.e("mylog Combined", "OpenAI API connection error")
                                    Result.Failure(BillingError.UnknownError())
                                } else {
                                    Log.e("mylog Combined", "OpenAI API network error: ${e.message}")
                                    Result.Failure(BillingError.UnknownError())
                                }
                                continuation.resume(failure)
                            }

                            override fun onResponse(call: Call, response: Response) {
                                val elapsedTime = System.currentTimeMillis() - startTime
                                Log.d("mylog Combined", "Received response from OpenAI API after ${elapsedTime}ms: ${response.code}")
                                // use closes the response, and with it the body, after the result
                                // is built, on both the success and the error branch.
                                response.use {
                                    // Only a 2xx status reaches content parsing; anything else
                                    // goes to the status-code mapping below.
                                    val result = if (response.isSuccessful) {
                                        val body = try {
                                            response.body?.string()
                                        } catch (e: IOException) {
                                            Log.e("mylog Combined", "Error reading response body: ${e.message}")
                                            null
                                        }
                                        // An empty or unreadable body becomes a failure without
                                        // any parse attempt.
                                        if (!body.isNullOrEmpty()) {
                                            Log.d("mylog Combined", "Response body length: ${body.length}")
                                            Log.d("mylog Combined", "Response body preview: '${body.take(200)}...'")
                                            
                                            // Check if response seems truncated
                                            if (body.endsWith("...") || body.endsWith("'") || !body.contains("}")) {
                                                Log.w("mylog Combined", "Response appears to be truncated")
                                            }
                                            
                                            // Additional check: if response is too short, it might be truncated
                                            if (body.length < 100) {
                                                Log.w("mylog Combined", "Response is suspiciously short (${body.length} chars), may be truncated")
                                            }
                                            
                                            try {
                                                // The body must be a JSON object with
                                                // choices[0].message.content; a missing array, an
                                                // empty array or a missing key throws and becomes a
                                                // failure in the catch below.
                                                val jsonResponse = JSONObject(body)
                                                val content = jsonResponse.getJSONArray("choices")
                                                    .getJSONObject(0)
                                                    .getJSONObject("message")
                                                    .getString("content")
                                                
                                                Log.d("mylog Combined", "OpenAI Response length: ${content.length}")
                                                Log.d("mylog Combined", "OpenAI Response: $content")
                                                
                                                // Additional validation: check if content appears complete
                                                if (content.endsWith("...") || content.endsWith("'") || !content.contains("}")) {
                                                    Log.w("mylog Combined", "Content appears to be truncated")
                                                }
                                                
                                                // The original source code is passed through so a
                                                // blank one lets the parser take the language
                                                // reported in the reply.
                                                val parsedResult = parseCombinedResponse(content, sourceLanguageCode)
                                                // parseCombinedResponse returns null only when an
                                                // exception escapes its inner stages, so most
                                                // replies, even non-JSON ones, end up as
                                                // Result.Success.
                                                if (parsedResult != null) {
                                                    Log.d("mylog Combined", "Successfully parsed combined result:")
                                                    Log.d("mylog Combined", "  OCR Text: '${parsedResult.ocrResult.text}'")
                                                    Log.d("mylog Combined", "  Translated Text: '${parsedResult.translateResult.translatedText}'")
                                                    Result.Success(parsedResult)
                                                } else {
                                                    Log.e("mylog Combined", "Failed to parse combined response")
                                                    Result.Failure(BillingError.UnknownError())
                                                }
                                            } catch (e: Exception) {
                                                Log.e("mylog Combined", "Error parsing response: ${e.message}")
                                                Result.Failure(BillingError.UnknownError())
                                            }
                                        } else {
                                            Result.Failure(BillingError.UnknownError())
                                        }
                                    } else {
                                        val errorBody = response.body?.string()
                                        // These two lines log under the tag "Combined", not "mylog
                                        // Combined" like the rest of the class.
                                        Log.d("Combined", "mylog Error from OpenAI: ${response.code}")
                                        Log.d("Combined", "mylog Error Body: $errorBody")
                                        
                                        // Rate limiting and gateway or server errors are only
                                        // logged; every other status is also reported to
                                        // analytics. All branches return the same failure value.
                                        when (response.code) {
                                            429 -> {
                                                Log.e("mylog Combined", "OpenAI API rate limit exceeded")
                                                Result.Failure(BillingError.UnknownError())
                                            }
                                            500, 502, 503, 504 -> {
                                                Log.e("mylog Combined", "OpenAI API server error: ${response.code}")
                                                Result.Failure(BillingError.UnknownError())
                                            }
                                            else -> {
                                                appCenterEventUtils.logFirebaseOnlineError(response.code, response.message)
                                                Result.Failure(BillingError.UnknownError())
                                            }
                                        }
                                    }
                                    // Single resume point for both branches of onResponse, reached
                                    // after the use block has built the result.
                                    continuation.resume(result)
                                }
                            }
                        })
                    } catch (e: Exception) {
                        Log.e("mylog Combined", "Unexpected error: ${e.message}")
                        // Covers exceptions thrown before or during enqueue, such as a failure
                        // while encoding the bitmap.
                        continuation.resume(Result.Failure(BillingError.UnknownError()))
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Thrown by withTimeout once 180000 ms have passed; the registered cancellation
            // handler has already cancelled the HTTP call by then.
            Log.e("mylog Combined", "OpenAI API request timed out after 3 minutes")
            Result.Failure(BillingError.UnknownError())
        } catch (e: Exception) {
            // Catches any other exception thrown while suspended and maps it to the same failure,
            // so the method returns a Result rather than throwing.
            Log.e("mylog Combined", "Unexpected error in combined handler: ${e.message}")
            Result.Failure(BillingError.UnknownError())
        }
    }
}

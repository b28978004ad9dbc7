/*
 * Gets OCR text for a bitmap from a remote chat-completions API and picks one of two paths by
 * whether the request has a target language. Without one, executeOcr encodes the bitmap as Base64
 * JPEG, embeds it as a data URL in one user message with a fixed extraction prompt, and posts it
 * through proxyClient. It then suspends until OpenAiCallback resumes it with the first choice's
 * content or with a failure. With a target language, the work goes to OpenAICombinedHandler and
 * only its ocrResult is passed on.
 */
package app.ocr2

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import app.analytics.AnalyticsLogger
import app.billing.error.BillingError
import app.billing.error.ErrorMapper
import app.billing.error.Result
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import org.json.JSONObject
import app.network.NetworkClientFactory
import v4.OcrHandler
import v4.OcrResult

class OnlineOcrHandler(
    private val appCenterEventUtils: AnalyticsLogger,
    private val openAICombinedHandler: OpenAICombinedHandler
) {

    /**
     * Endpoints are appended directly to this base, so it must keep its trailing slash.
     */
    private val baseUrl = "https://api.openai.com/v1/"
    /**
     * One client is created per handler instance and shared by every OCR-only call that instance
     * makes.
     */
    private val proxyClient = NetworkClientFactory.createProxyClient("https://proxy.vendor.example",
        true)

    // Encode the image into Base64 format
    private fun encodeBitmap(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting, so the payload size follows the bitmap's pixel
        // count. NO_WRAP keeps the Base64 string on one line so it can be joined straight into the
        // data URL.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    /**
     * A null targetLanguageCode selects OCR-only mode, and any non-null value selects the combined
     * OCR and translation path.
     */
    suspend fun executeOcr(request: OcrHandler.OcrRequest.OnlineRequest): Result<OcrResult> {
        // Check if this is a combined request or just OCR-only
        if (request.targetLanguageCode == null) {
            // OCR-only mode
            return suspendCoroutine { continuation ->
                try {
                    // Encoding happens inside the try, so a failure to compress or encode resumes
                    // with UnknownError instead of escaping the coroutine.
                    val base64Image = encodeBitmap(request.bitmap)
                    // Prepare JSON payload for OpenAI API
                    val jsonPayload = JSONObject().apply {
                        put("model", "gpt-4o-mini")
                        put("messages", org.json.JSONArray().apply {
                            put(JSONObject().apply {
                                put("role", "user")
                                put("content", org.json.JSONArray().apply {
                                    put(JSONObject().apply {
                                        put("type", "text")
                                        // The prompt asks for the text only, so the reply's
                                        // content is used as the recognized text without further
                                        // parsing.
                                        put("text", "Extract the text from the image. Reply the text only.")
                                    })
                                    put(JSONObject().apply {
                                        put("type", "image_url")
                                        put("image_url", JSONObject().apply {
                                            put("url", "data:image/jpeg;base64," + base64Image)
                                        })
                                    })
                                })
                            })
                        })
                        // Caps the length of the reply, so long text in an image can come back cut
                        // short.
                        put("max_tokens", 300)
                    }
                    // Create request body
                    val requestBody =
                        jsonPayload.toString().toRequestBody("application/json".toMediaType())
                    // Build the HTTP request
                    val httpRequest = Request.Builder()
                        .url(baseUrl + "chat/completions")
                        .header("Content-Type", "application/json")
                        .post(requestBody)
                        .build()
                    // Execute the request asynchronously using the proxy client
                    proxyClient.newCall(httpRequest).enqueue(
                        OpenAiCallback(
                            continuation,
                            this@OnlineOcrHandler
                        )
                    )
                } catch (e: Exception) {
                    // Only setup errors thrown before the enqueue reach this point. After enqueue,
                    // the outcome arrives through OpenAiCallback, so each path resumes the
                    // continuation once.
                    Log.e("OCR", "mylog Error in OCR process: ${e.message}", e)
                    continuation.resume(Result.Failure(BillingError.UnknownError()))
                }
            }
        } else {
            // Combined OCR + Translation mode
            Log.d("mylog Combined", "Using combined OCR+translation handler")
            Log.d("mylog Combined", "Source language: ${request.sourceLanguageCode}")
            Log.d("mylog Combined", "Target language: ${request.targetLanguageCode}")
            
            // Unlike the OCR-only path, this call suspends directly, and its ocrResult already
            // carries both the recognized and the translated text.
            val combinedResult = openAICombinedHandler.executeCombinedOcrAndTranslate(
                request.bitmap,
                request.sourceLanguageCode,
                request.targetLanguageCode,
                request.isExperimental
            )
            
            // Convert combined result to OcrResult format
            return when (combinedResult) {
                is Result.Success -> {
                    Log.d("mylog Combined", "Combined handler succeeded, returning OCR result:")
                    Log.d("mylog Combined", "  Recognized text: '${combinedResult.data.ocrResult.text}'")
                    Log.d("mylog Combined", "  Translated text: '${combinedResult.data.ocrResult.translatedText}'")
                    Result.Success(combinedResult.data.ocrResult)
                }
                is Result.Failure -> {
                    Log.e("mylog Combined", "Combined handler failed with error: ${combinedResult.error}")
                    Result.Failure(combinedResult.error)
                }
                else -> {
                    // Any Result that is neither Success nor Failure becomes UnknownError, so the
                    // caller only ever sees one of the two.
                    Log.e("mylog Combined", "Combined handler returned unknown status")
                    Result.Failure(BillingError.UnknownError())
                }
            }
        }
    }

    /**
     * Bridges OkHttp's callback back into the suspended executeOcr and holds the outer handler
     * only to reach its analytics logger.
     */
    class OpenAiCallback(
        private val continuation: Continuation<Result<OcrResult>>,
        private val handler: OnlineOcrHandler
    ) : Callback {
        /**
         * This handles transport failures, where no HTTP response arrived. They are logged with
         * the fixed code -666 and mapped by ErrorMapper, whereas HTTP error statuses become
         * UnknownError.
         */
        override fun onFailure(call: okhttp3.Call, e: IOException) {
            Log.d("OCR", "mylog Request failed: ${e.message}")
            val errorCode = -666
            handler.appCenterEventUtils.logFirebaseOnlineError(errorCode, e.message)
            continuation.resume(ErrorMapper.toResult(e))
        }
        override fun onResponse(call: okhttp3.Call, response: Response) {
            // use closes the response after either branch and releases its body and connection.
            response.use {
                if (it.isSuccessful) {
                    val responseBody = response.body?.string()
                    // A null or empty body on a success status resumes with UnknownError and logs
                    // nothing to analytics.
                    if (responseBody != null && responseBody.isNotEmpty()) {
                        val jsonResponse = JSONObject(responseBody)
                        // Only the first choice is read. For example, a reply
                        // {"choices":[{"message":{"content":"Hello"}}]} yields OcrResult("Hello").
                        val extractedText = jsonResponse.getJSONArray("choices")
                            .getJSONObject(0)
                            .getJSONObject("message")
                            .getString("content")

                        Log.d("mylog OCR", "ExtractedText: $extractedText")
                        continuation.resume(Result.Success(OcrResult(extractedText)))
                    }else{
                        continuation.resume(Result.Failure(BillingError.UnknownError()))
                    }
                } else {
                    // The status code and reason phrase go to analytics and the body only goes to
                    // the log. Every non-success status resumes with the same UnknownError.
                    val errorCode = response.code
                    val errorBody = response.body?.string()
                    Log.d("OCR", "mylog Error from OpenAI: $errorCode")
                    Log.d("OCR", "mylog Error Body: $errorBody")
                    handler.appCenterEventUtils.logFirebaseOnlineError(
                        errorCode,
                        response.message
                    )
                    continuation.resume(Result.Failure(BillingError.UnknownError()))
                }
            }
        }
    }


}

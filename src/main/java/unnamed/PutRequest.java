package unnamed;

/**
 * A {@link BaseRequest} for PUT requests.
 */
public class PutRequest extends BaseRequest {

  public PutRequest(
      final HttpEngine httpEngine,
      final String url,
      final String apiKey,
      final RequestBody body) {
    // The method is fixed to PUT; all other arguments pass through unchanged.
    super(httpEngine, url, apiKey, body, HttpMethod.PUT);
  }

}

/*
 * Stand-in for the vendor's app server (ApiStores.API_SERVER_URL, which can't be had here): an error
 * reply. It goes out with a non-2xx HTTP status and a JSON body whose "message", "message_zh_tw" and
 * "message_<lang>" fields carry the text, the fields ApiCallback.onError reads.
 */
package com.belsania.wd.stubserver;

final class ApiError extends RuntimeException {

    final int status;
    final String key;

    /** key names an entry of the data file's "messages". */
    ApiError(int status, String key) {
        super(key);
        this.status = status;
        this.key = key;
    }

    static ApiError badRequest(String key) {
        return new ApiError(400, key);
    }

    static ApiError notFound(String key) {
        return new ApiError(404, key);
    }
}

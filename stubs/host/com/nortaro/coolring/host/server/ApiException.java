// Replacement of the app's HTTP server, for Robolectric runs and tests: a request the server refuses. The dispatcher
// answers it with the BaseEntity envelope carrying this code and message (codes as in the app's ResponseCode).
package com.nortaro.coolring.host.server;

final class ApiException extends RuntimeException {
    static final int USER_INEXISTENCE = 1002;
    static final int WRONG_CREDENTIALS = 1004;
    static final int USER_EXISTS = 1006;
    static final int TOKEN_FAILURE = 1009;
    static final int CODE_ERROR = 1022;
    static final int NOT_FOUND = 1036;
    static final int NAP_TIME_OVERLAP = 140;
    static final int BAD_REQUEST = 400;

    final int code;

    ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}

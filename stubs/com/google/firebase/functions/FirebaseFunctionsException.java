// Stands for Firebase's com.google.firebase.functions.FirebaseFunctionsException
// (firebase-functions, not served): a failed call, with the code and details the endpoint gave.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;
import org.json.JSONObject;

public class FirebaseFunctionsException extends FirebaseException {
    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        public static Code fromHttpStatus(int status) {
            switch (status) {
                case 200: return OK;
                case 400: return INVALID_ARGUMENT;
                case 401: return UNAUTHENTICATED;
                case 403: return PERMISSION_DENIED;
                case 404: return NOT_FOUND;
                case 409: return ABORTED;
                case 429: return RESOURCE_EXHAUSTED;
                case 499: return CANCELLED;
                case 500: return INTERNAL;
                case 501: return UNIMPLEMENTED;
                case 503: return UNAVAILABLE;
                case 504: return DEADLINE_EXCEEDED;
                default: return UNKNOWN;
            }
        }
    }

    private final Code code;
    private final Object details;

    FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    FirebaseFunctionsException(String message, Code code, Object details, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }

    /** The error an HTTP status and response body stand for, or null when the call succeeded. */
    static FirebaseFunctionsException fromResponse(int status, JSONObject body) {
        Code code = Code.fromHttpStatus(status);
        String message = code.name();
        Object details = null;
        JSONObject error = body != null ? body.optJSONObject("error") : null;
        if (error != null) {
            String statusName = error.optString("status", null);
            if (statusName != null) {
                try {
                    code = Code.valueOf(statusName);
                } catch (IllegalArgumentException e) {
                    code = Code.INTERNAL;
                }
                message = code.name();
            }
            if (error.has("message") && !error.isNull("message")) {
                message = error.optString("message");
            }
            if (error.has("details")) {
                details = JsonValues.decode(error.opt("details"));
            }
        }
        if (code == Code.OK) {
            return null;
        }
        return new FirebaseFunctionsException(message, code, details);
    }
}

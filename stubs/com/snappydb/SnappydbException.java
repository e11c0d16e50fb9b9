// Stand-in for SnappyDB (com.snappydb), whose store needs native code: the error of a failed read or write.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception thrown when app.security.resources is absent or empty.
 */
package cn.syvatec.cms.platform.client.starter.exception;

public class NoResouceFoundException extends RuntimeException {
    public NoResouceFoundException(String message) {
        super(message);
    }
}

/*
 * Unchecked exception carrying only a message, so methods may throw it without declaring it.
 */
package cn.syvatec.cms.geodesy.exception;

/**
 * 工作流处理异常
 */
public class WorkflowException extends RuntimeException {
    public WorkflowException(String message) {
        super(message);
    }
}

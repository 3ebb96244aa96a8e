// Stand-in for com.welrefen.Tiny.exception.CommonException of the maker's utility library (not served).
package com.welrefen.Tiny.exception;

/**
 * A business failure with an error code and a message for the caller.
 */
public class CommonException extends RuntimeException {

	/** error code; null when thrown with a message only */
	private final Integer code;

	public CommonException(Integer code, String message) {
		super(message);
		this.code = code;
	}

	public CommonException(String message) {
		this(null, message);
	}

	public Integer getCode() {
		return code;
	}
}

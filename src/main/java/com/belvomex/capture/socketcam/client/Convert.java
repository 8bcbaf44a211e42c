package com.belvomex.capture.socketcam.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.troy.PropertyError;

public class Convert
{
	public static final String TAG = CaptureExtension.TAG;

	/**
	 * Converts from {@link com.belvomex.capture.CaptureError} to {@link com.belvomex.capture.troy.PropertyError}
	 *
	 * @param error Native error
	 * @return propertyError
	 */
	public static PropertyError toPropertyError(CaptureError error)
	{
		int code = error.getCode();
		String detail = error.getMessage();
		return new PropertyError.Builder()
				.setErrorCode(code)
				.setErrorMessage(detail)
				.build();
	}
}

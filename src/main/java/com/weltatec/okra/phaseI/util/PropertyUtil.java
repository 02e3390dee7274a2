/*
 * Reads single settings from the property file, reopening and parsing it on every call so edits
 * take effect on the next lookup. A missing or unreadable file gives an empty string after a
 * console message, while a key absent from the file gives null.
 */
package com.weltatec.okra.phaseI.util;

import com.weltatec.okra.phaseI.constants.OkraIopConstants;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class PropertyUtil {

	private PropertyUtil() {
		// Class is not allowed to be extended or instantiated Outside
	}

	public static String getPropertyValue(String key) {
		String value = "";
		try (FileReader propertyFileReader = new FileReader(OkraIopConstants.PROPERTY_FILE_PATH)) {
			Properties property = new Properties();
			property.load(propertyFileReader);
			// The key is trimmed, so " MI_ID" finds MI_ID.
			value = property.getProperty(key.trim());
		} catch (FileNotFoundException e) {
			System.out
					.println("@@@@ UNABLE TO LOCATE THE PROPERTY FILE PATH @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		} catch (IOException e) {
			System.out
					.println("@@@@ UNABLE TO READ THE DATA FROM PROPERTY FILE @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		}
		return value;
	}

}

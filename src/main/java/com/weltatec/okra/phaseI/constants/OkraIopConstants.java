/*
 * Keys looked up by PropertyUtil in the file named by PROPERTY_FILE_PATH, a path resolved relative
 * to the working directory.
 */
package com.weltatec.okra.phaseI.constants;

public class OkraIopConstants {

	public static final String PROPERTY_FILE_PATH="resources/okra_iop_common_properties.properties";
	public static final String userId = "MI_ID";
	public static final String password = "MI_PASSWORD";
	public static final String passKey = "PASS_KEY";
	public static final String okraCd = "OKRA_CD";
	public static final String inputFile_1 = "INPUT_FILES_PATH_PHASE_I";
	public static final String outputFile_1 = "OUTPUT_FILES_PATH_PHASE_I";
	public static final String JAR_VERSION = "VERSION";
}

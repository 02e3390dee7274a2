/*
 * Command-line batch run: it reads settings from the property file, asks the service to transform
 * the configured password, reports the endpoint status, then sends each regular file in the input
 * folder to processPanFile and writes one response file per request into the output folder. Calls
 * are sequential, and a RemoteException from any service call ends the run, leaving responses
 * already written in place.
 */
package com.weltatec.okra.phaseI.main;

import com.weltatec.okra.phaseI.constants.OkraIopConstants;
import com.weltatec.okra.phaseI.util.FileUtil;
import com.weltatec.okra.phaseI.util.PropertyUtil;
import com.weltatec.okra.phaseI.util.WebServiceUtil;
import com.ixrotia.common.OkraServiceImplProxy;

import java.io.File;
import java.rmi.RemoteException;
import java.util.List;

public class OkraIopPhaseIMain {

	public static void main(String[] args) throws RemoteException {

		/**
		 * Loading Default Properties
		 */
		String userId = PropertyUtil.getPropertyValue(OkraIopConstants.userId);
		String password = PropertyUtil
				.getPropertyValue(OkraIopConstants.password);
		String passKey = PropertyUtil
				.getPropertyValue(OkraIopConstants.passKey);
		String inputFolder = PropertyUtil
				.getPropertyValue(OkraIopConstants.inputFile_1);
		String outputFolder = PropertyUtil
				.getPropertyValue(OkraIopConstants.outputFile_1);
		String okraCd = PropertyUtil.getPropertyValue(OkraIopConstants.okraCd);
		String responseFileHeader = "Response_Of_";
		String requestXml = null;
		String reponseFileName = null;
		byte[] response = null;
		String responseXml = "";

		System.out.println("========= Welcome to OKRA IOP PHASE I INQUIRY =========");
		System.out.println("\n\n *** VESRION: "
				+ PropertyUtil.getPropertyValue(OkraIopConstants.JAR_VERSION)
				+ "*** \n\n");
		/**
		 * Loading Password
		 */
		OkraServiceImplProxy client = new OkraServiceImplProxy();
		// The value returned by the service replaces the configured password for all later calls,
		// so this must run before the file loop.
		password = client.getPassword(password, passKey);

		/**
		 * Loading JAR PARAMETERS
		 */
		System.out.println("\n\n******** JAR PARAMETERS ARE ********\n\n");
		System.out.println("1. INPUT FOLDER: " + inputFolder);
		System.out.println("2. OUTPUT FOLDER: " + outputFolder);
		System.out.println("3. WEB SERVICE URL: "
				+ PropertyUtil.getPropertyValue("URL"));
		System.out
				.println("\n\n******** JAR PARAMETERS LOADED ********\n\n");

		System.out.println("CHECK WEB SERVICE STATUS: "
				+ WebServiceUtil.getStatus(client.getEndpoint()));
		// Only the top level of the folder is scanned; a missing folder gives an empty list and
		// the blank-folder message.
		List<File> inputFiles = FileUtil.listFiles(inputFolder);

		/**
		 * PROCESSING FILES
		 */
		if (inputFiles.size() != 0 && inputFiles != null) {
			for (File inputFile : inputFiles) {
				// For input file "req1.txt" the response goes to
				// "<outputFolder>/Response_Of_req1.txt.xml"; an existing file of that name is
				// overwritten.
				reponseFileName = outputFolder + File.separator
						+ responseFileHeader + inputFile.getName() + ".xml";
				requestXml = FileUtil.readFileData(inputFile);
				// Both getBytes here and new String below use the platform default charset.
				response = client.processPanFile(requestXml.getBytes(), userId,
						password, passKey, okraCd);

				/**
				 * IF Response is not null, it will be converted to String
				 */

				if (response != null) {
					responseXml = new String(response);
				} else {
					// A null response still produces a file, holding this fixed message.
					responseXml = "<?xml version='1.0' encoding='UTF-8' ?><message>No Records Found</message>";
				}
				File responseFile = FileUtil.createNewFile(reponseFileName);
				FileUtil.writeFileData(responseXml, responseFile);
			}
			System.out
					.println("\n========= RESPONSE GENERATED SUCCESSFULLY =========\n");

		} else {
			System.out.println("\n@@@ INPUT FOLDER IS BLANK @@@\n");
		}
		System.out.println("**** THANK YOU ****");
	}

}

/*
 * Console-reporting file helpers for the batch run: list the regular files of a folder, read a
 * file into one string, create an output file and write a string into it. Errors are printed
 * rather than thrown, so callers carry on with an empty list, the text read so far, or the
 * unchanged File object.
 */
package com.weltatec.okra.phaseI.util;

import com.weltatec.okra.phaseI.constants.OkraIopConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	private static String requestFilePath = OkraIopConstants.inputFile_1;

	/**
	 * To list out all the files
	 */

	public static List<File> listFiles(String folderName) {
		File inputFolder = new File(folderName);
		List<File> fileList = new ArrayList<File>();
		File[] inputFiles = inputFolder.listFiles();
		// a missing or unreadable folder yields no files
		if (inputFiles == null) {
			return fileList;
		}
		for (File inputFile : inputFiles) {
			// Subdirectories are skipped, not entered, and the order follows File.listFiles, which
			// is unspecified.
			if (!inputFile.isDirectory()) {
				fileList.add(inputFile);
			}
		}
		return fileList;
	}

	/**
	 * To read file data and return it as string
	 */

	public static String readFileData(File inputFile) {
		String fileContents = "";
		FileReader fileReader = null;
		BufferedReader streamReader = null;
		String fileContent = "";
		try {
			fileReader = new FileReader(inputFile);
			streamReader = new BufferedReader(fileReader);
			if (inputFile.exists() && !inputFile.isDirectory()) {
				// Line breaks are dropped while joining, e.g. lines "<a>" and "</a>" become
				// "<a></a>".
				while ((fileContent = streamReader.readLine()) != null) {
					fileContents += fileContent;
				}
				streamReader.close();
				fileReader.close();
			}
		} catch (FileNotFoundException e) {
			System.out
					.println("@@@@ PLEASE CHECK IF THE INPUT FILES ARE KEPT IN SPECIFIED LOCATION @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		} catch (IOException e) {
			System.out
					.println("@@@@ ERROR OCCURED WHILE READING DATA FROM INPUT FILES @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		}
		return fileContents;

	}

	/**
	 * To create a file
	 */

	public static File createNewFile(String pathName) {
		File file = new File(pathName);
		try {
			// Returns false without error when the file already exists; that file is returned as
			// is and later overwritten by writeFileData.
			file.createNewFile();
		} catch (IOException e) {
			System.out
					.println("@@@@ ERROR OCCURED WHILE GENERATING RESPONSE FILE @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		}
		return file;
	}

	/**
	 * To write file data i.e. response string to file
	 */

	public static void writeFileData(String fileContent, File outputFile) {
		try {
			// Opening truncates an existing file; PrintWriter records write errors instead of
			// throwing, so only a failure to open reaches the catch.
			PrintWriter writer = new PrintWriter(outputFile);
			writer.println(fileContent);
			writer.close();
		} catch (IOException e) {
			System.out
					.println("@@@@ ERROR OCCURED WHILE WRITTING DATA TO FILE @@@@");
			System.out.println("@@@@@@ ERROR MESSAGE IS: " + e.getMessage());
		}
	}

}

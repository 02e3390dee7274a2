/*
 * Tests FileUtil and PropertyUtil: listing skips subfolders and tolerates a missing folder, and
 * property lookups give null for absent keys without leaking file handles.
 */
package com.weltatec.okra.phaseI.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;

import com.sun.management.UnixOperatingSystemMXBean;

import org.junit.Test;

public class UtilTest {

	@Test
	public void listFilesPassesOverFoldersAndMissingFolders() throws Exception {
		File folder = Files.createTempDirectory("okra").toFile();
		// This subfolder is there so the expected count of 1 shows that listFiles skips folders.
		new File(folder, "sub").mkdir();
		File request = FileUtil.createNewFile(new File(folder, "request").getPath());
		assertEquals(1, FileUtil.listFiles(folder.getPath()).size());
		assertEquals(request, FileUtil.listFiles(folder.getPath()).get(0));
		// A folder that does not exist gives an empty list, not an exception.
		assertTrue(FileUtil.listFiles(new File(folder, "missing").getPath()).isEmpty());
	}

	@Test
	public void absentPropertyIsNullAndLookupsCloseTheFile() {
		assertNull(PropertyUtil.getPropertyValue("NO_SUCH_KEY"));
		// The cast only works on Unix JVMs that provide this com.sun.management interface; on
		// other platforms it throws ClassCastException.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		for (int i = 0; i < 500; i++) {
			PropertyUtil.getPropertyValue("URL");
		}
		// If each of the 500 lookups left its file open, the count would grow by about 500; the
		// margin of 50 allows for unrelated descriptors.
		assertTrue(os.getOpenFileDescriptorCount() - open < 50);
	}
}

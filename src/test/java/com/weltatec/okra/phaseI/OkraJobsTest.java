/*
 * Integration tests that run against OkraServiceStandIn, which a class-level setup starts on the
 * port of the URL setting and stops after all tests. Its in-memory records are shared by every
 * test in the class. One test drives the batch entry point end to end and reads the response files
 * it writes. Others call each SOAP operation through OkraServiceImplProxy, check how the proxy and
 * the locator choose an endpoint, and check the text WebServiceUtil gives for live and closed
 * addresses.
 */
package com.weltatec.okra.phaseI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixrotia.common.OkraServiceImpl;
import com.ixrotia.common.OkraServiceImplProxy;
import com.ixrotia.common.OkraServiceImplServiceLocator;
import com.weltatec.okra.phaseI.constants.OkraIopConstants;
import com.weltatec.okra.phaseI.main.OkraIopPhaseIMain;
import com.weltatec.okra.phaseI.util.PropertyUtil;
import com.weltatec.okra.phaseI.util.WebServiceUtil;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.OkraServiceStandIn;

/**
 * Each job of the client against the stand-in service, started on the port of the settings' URL.
 */
public class OkraJobsTest {

	/**
	 * Read once. Its port decides where the service starts, and the batch run and a proxy built
	 * without an address are expected to reach this same address.
	 */
	private static final String URL = PropertyUtil.getPropertyValue("URL");
	/**
	 * Port 1 on localhost has nothing listening, so calls to this address fail to connect.
	 */
	private static final String CLOSED = "http://localhost:1/axis/services/OkraServiceImpl";
	private static SimpleAxisServer server;

	@BeforeClass
	public static void startService() throws Exception {
		// Runs before any test, so every call below has a live service that already holds the
		// records file's entries.
		server = OkraServiceStandIn.start(new URL(URL).getPort());
	}

	@AfterClass
	public static void stopService() {
		server.stop();
	}

	private static File response(String requestFile) {
		// Example: pan_request_1.txt maps to Response_Of_pan_request_1.txt.xml inside the folder
		// named by the outputFile_1 setting.
		return new File(PropertyUtil.getPropertyValue(OkraIopConstants.outputFile_1), "Response_Of_" + requestFile + ".xml");
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void batchRunWritesOneResponsePerRequestFile() throws Exception {
		// Removes responses left by earlier runs so the reads below prove this run wrote them; the
		// result of delete is ignored, since the file may not exist.
		response("pan_request_1.txt").delete();
		response("pan_request_2.txt").delete();
		OkraIopPhaseIMain.main(new String[0]);
		String found = read(response("pan_request_1.txt"));
		// One request file holds a PAN that is on record and one that is not, and both must show
		// up in its response.
		assertTrue(found, found.contains("<PAN>AAAPA1234A</PAN><KYC_STATUS>KYC REGISTERED</KYC_STATUS>"));
		assertTrue(found, found.contains("<PAN>ZZZPZ9999Z</PAN><KYC_STATUS>NOT FOUND</KYC_STATUS>"));
		// Every PAN in this file is unknown, so the service replies with null, and the batch must
		// write this message for it.
		assertTrue(read(response("pan_request_2.txt")).contains("<message>No Records Found</message>"));
	}

	@Test
	public void passwordDependsOnPasswordAndPassKey() throws Exception {
		OkraServiceImplProxy proxy = new OkraServiceImplProxy();
		// The service encrypts deterministically under a key derived from the pass key, so the
		// same pair always gives the same text, and changing either value changes it.
		String sent = proxy.getPassword("secret", "key1");
		assertNotEquals("secret", sent);
		assertEquals(sent, proxy.getPassword("secret", "key1"));
		assertNotEquals(sent, proxy.getPassword("secret", "key2"));
		assertNotEquals(sent, proxy.getPassword("other", "key1"));
	}

	@Test
	public void registeredPanIsFoundModifiedAndNotRegisteredTwice() throws Exception {
		OkraServiceImplProxy proxy = new OkraServiceImplProxy();
		byte[] record = "<RECORDS><RECORD><PAN>DDDPD4567D</PAN><NAME>NEW NAME</NAME><KYC_STATUS>KYC REGISTERED</KYC_STATUS></RECORD></RECORDS>".getBytes();
		byte[] ask = "<request><PAN>DDDPD4567D</PAN></request>".getBytes();
		// Assumes this PAN is not in the records file. The service keeps records in memory, so
		// after this test the PAN stays registered until the server is restarted.
		assertNull(proxy.getPanDetail(ask, "u", "p", "k", "o"));
		assertTrue(new String(proxy.registration(record, "u", "p", "k", "o")).contains("<STATUS>REGISTERED</STATUS>"));
		assertTrue(new String(proxy.getPanDetail(ask, "u", "p", "k", "o")).contains("<RECORD><PAN>DDDPD4567D</PAN><NAME>NEW NAME</NAME>"));
		// The second PAN was never registered, which shows that modification reports NOT FOUND and
		// does not add a record.
		byte[] change = "<RECORDS><RECORD><PAN>DDDPD4567D</PAN><NAME>CHANGED</NAME></RECORD><RECORD><PAN>EEEPE5678E</PAN></RECORD></RECORDS>".getBytes();
		String modified = new String(proxy.processModification(change, "u", "p", "k", "o"));
		assertTrue(modified, modified.contains("<PAN>DDDPD4567D</PAN><STATUS>MODIFIED</STATUS>"));
		assertTrue(modified, modified.contains("<PAN>EEEPE5678E</PAN><STATUS>NOT FOUND</STATUS>"));
		// Modification merges fields, so NAME changes while KYC_STATUS from the registration
		// stays.
		assertTrue(new String(proxy.getPanDetail(ask, "u", "p", "k", "o")).contains("<NAME>CHANGED</NAME><KYC_STATUS>KYC REGISTERED</KYC_STATUS>"));
		assertTrue(new String(proxy.registration(record, "u", "p", "k", "o")).contains("<STATUS>ALREADY REGISTERED</STATUS>"));
		try {
			// The service cannot parse this request, and its fault reaches the client as a
			// RemoteException.
			proxy.processPanFile("not xml".getBytes(), "u", "p", "k", "o");
			fail("a request that is not XML must fail");
		} catch (RemoteException expected) {
		}
	}

	@Test
	public void endpointIsChosenByProxyAndLocator() throws Exception {
		OkraServiceImplProxy proxy = new OkraServiceImplProxy(CLOSED);
		try {
			proxy.getPassword("secret", "key");
			fail("a closed port must fail");
		} catch (RemoteException expected) {
		}
		// Switches the same proxy to the live address. It is compared with a proxy built without
		// an address, so both must reach the same service.
		proxy.setEndpoint(URL);
		assertEquals(new OkraServiceImplProxy().getPassword("secret", "key"), proxy.getPassword("secret", "key"));

		OkraServiceImplServiceLocator locator = new OkraServiceImplServiceLocator();
		locator.setEndpointAddress(new QName("http://common.ixrotia.com", "OkraServiceImpl"), CLOSED);
		OkraServiceImpl port = (OkraServiceImpl) locator.getPort(new QName("OkraServiceImpl"), OkraServiceImpl.class);
		// Checks that the address set on the locator by qualified name ends up on the stub it
		// hands out for the local port name.
		assertEquals(CLOSED, ((Stub) port)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
		try {
			// A port name the locator does not know is rejected when it is set.
			locator.setEndpointAddress("Unknown", URL);
			fail("an unknown port name must fail");
		} catch (ServiceException expected) {
		}
		try {
			// No stub implements the bare Remote interface, so getPort has nothing to return.
			locator.getPort(new QName("Unknown"), java.rmi.Remote.class);
			fail("an interface with no stub must fail");
		} catch (ServiceException expected) {
		}
		// Setting a bad address is accepted; the failure only appears when getOkraServiceImpl
		// builds the port.
		locator.setOkraServiceImplEndpointAddress("not a url");
		try {
			locator.getOkraServiceImpl();
			fail("a malformed address must fail");
		} catch (ServiceException expected) {
		}
	}

	@Test
	public void statusTellsLiveFromClosedEndpoint() {
		// A plain request to the live service address must give exactly this code and message.
		assertEquals("200 OK", WebServiceUtil.getStatus(URL));
		assertTrue(WebServiceUtil.getStatus(CLOSED).startsWith("NOT REACHABLE"));
	}
}

/*
 * STAND-IN, not the real service: a small local replacement of the OKRA web service, so that the
 * client can be run and tested here. Axis 1.4's SimpleAxisServer serves this class as
 * OkraServiceImpl in namespace http://common.ixrotia.com, on the port of the settings' URL. KYC
 * records are kept in memory, loaded at start from stubs/kyc_records.xml. Sign-in is not rebuilt:
 * userId, userPassWord, passKey and okraId are taken and not checked.
 */
package standin;

import com.weltatec.okra.phaseI.util.PropertyUtil;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OkraServiceStandIn {

	private static final String WSDD = "<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
			+ " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
			+ "<transport name='http'><requestFlow><handler type='java:org.apache.axis.handlers.http.URLMapper'/></requestFlow></transport>"
			+ "<service name='OkraServiceImpl' provider='java:RPC'><namespace>http://common.ixrotia.com</namespace>"
			+ "<parameter name='className' value='standin.OkraServiceStandIn'/>"
			+ "<parameter name='allowedMethods' value='getPassword processPanFile getPanDetail registration processModification'/>"
			+ "</service></deployment>";

	/** Each record maps its field names, PAN among them, to their values. */
	private static final Map<String, Map<String, String>> RECORDS = new ConcurrentHashMap<String, Map<String, String>>();

	public static SimpleAxisServer start(int port) throws Exception {
		for (Map<String, String> record : records(Files.readAllBytes(Paths.get("stubs", "kyc_records.xml")))) {
			RECORDS.put(record.get("PAN"), record);
		}
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new XMLStringProvider(WSDD));
		server.setServerSocket(new ServerSocket(port));
		server.start(false);
		return server;
	}

	public static void main(String[] args) throws Exception {
		String url = PropertyUtil.getPropertyValue("URL");
		start(new URL(url).getPort());
		System.out.println("OKRA STAND-IN SERVICE LISTENING AT " + url + " (Ctrl-C stops it)");
	}

	/** AES under a key derived from the pass key, Base64-encoded. */
	public String getPassword(String password, String passKey) throws Exception {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(passKey.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
	}

	/** Null when none of the PANs asked is on record. */
	public byte[] processPanFile(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws Exception {
		StringBuilder answer = new StringBuilder();
		boolean found = false;
		for (String pan : pans(inputFileXml)) {
			Map<String, String> record = RECORDS.get(pan);
			found |= record != null;
			answer.append("<PAN_STATUS><PAN>").append(pan).append("</PAN><KYC_STATUS>")
					.append(record == null ? "NOT FOUND" : record.get("KYC_STATUS")).append("</KYC_STATUS></PAN_STATUS>");
		}
		return found ? response(answer) : null;
	}

	/** Null when none of the PANs asked is on record. */
	public byte[] getPanDetail(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws Exception {
		StringBuilder answer = new StringBuilder();
		for (String pan : pans(inputFileXml)) {
			Map<String, String> record = RECORDS.get(pan);
			if (record != null) {
				answer.append("<RECORD>");
				for (Map.Entry<String, String> field : record.entrySet()) {
					answer.append('<').append(field.getKey()).append('>')
							.append(field.getValue().replace("&", "&amp;").replace("<", "&lt;"))
							.append("</").append(field.getKey()).append('>');
				}
				answer.append("</RECORD>");
			}
		}
		return answer.length() == 0 ? null : response(answer);
	}

	public byte[] registration(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws Exception {
		StringBuilder answer = new StringBuilder();
		for (Map<String, String> record : records(inputFileXml)) {
			boolean added = RECORDS.putIfAbsent(record.get("PAN"), record) == null;
			outcome(answer, record.get("PAN"), added ? "REGISTERED" : "ALREADY REGISTERED");
		}
		return response(answer);
	}

	public byte[] processModification(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws Exception {
		StringBuilder answer = new StringBuilder();
		for (Map<String, String> fields : records(inputFileXml)) {
			Map<String, String> record = RECORDS.get(fields.get("PAN"));
			if (record != null) {
				record.putAll(fields);
			}
			outcome(answer, fields.get("PAN"), record == null ? "NOT FOUND" : "MODIFIED");
		}
		return response(answer);
	}

	/** A request that is not XML throws here, and the caller gets a SOAP fault. */
	private static Element parse(byte[] xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
	}

	private static List<String> pans(byte[] xml) throws Exception {
		List<String> pans = new ArrayList<String>();
		NodeList nodes = parse(xml).getElementsByTagName("PAN");
		for (int i = 0; i < nodes.getLength(); i++) {
			pans.add(nodes.item(i).getTextContent().trim());
		}
		return pans;
	}

	private static List<Map<String, String>> records(byte[] xml) throws Exception {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		NodeList nodes = parse(xml).getElementsByTagName("RECORD");
		for (int i = 0; i < nodes.getLength(); i++) {
			Map<String, String> record = new LinkedHashMap<String, String>();
			for (Node field = nodes.item(i).getFirstChild(); field != null; field = field.getNextSibling()) {
				if (field.getNodeType() == Node.ELEMENT_NODE) {
					record.put(field.getNodeName(), field.getTextContent().trim());
				}
			}
			records.add(record);
		}
		return records;
	}

	private static void outcome(StringBuilder answer, String pan, String status) {
		answer.append("<RESULT><PAN>").append(pan).append("</PAN><STATUS>").append(status).append("</STATUS></RESULT>");
	}

	private static byte[] response(StringBuilder answer) {
		return ("<?xml version='1.0' encoding='UTF-8' ?><response>" + answer + "</response>").getBytes(StandardCharsets.UTF_8);
	}
}

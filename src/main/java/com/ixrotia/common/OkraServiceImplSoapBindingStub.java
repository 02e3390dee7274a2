package com.ixrotia.common;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.encoding.XMLType;

/**
 * SOAP binding of OkraServiceImpl. Each operation is one RPC call to the stub's current endpoint,
 * so an address set through _setProperty applies to the next call.
 */
public class OkraServiceImplSoapBindingStub extends org.apache.axis.client.Stub implements OkraServiceImpl {

    /**
     * Sent in this order, so they must line up index by index with FILE_PARAMETER_TYPES and with
     * the argument array built in invokeFile.
     */
    private static final String[] FILE_PARAMETER_NAMES = {"inputFileXml", "userId", "userPassWord", "passKey", "okraId"};

    /**
     * Base64 carries the byte array; the four credentials travel as plain XML strings.
     */
    private static final QName[] FILE_PARAMETER_TYPES = {XMLType.XSD_BASE64, XMLType.XSD_STRING, XMLType.XSD_STRING, XMLType.XSD_STRING, XMLType.XSD_STRING};

    public OkraServiceImplSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // Nothing is copied out of these fields here; invoke reads cachedEndpoint afresh on every
        // call.
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * A fault from the service is thrown as AxisFault, which is a RemoteException.
     */
    private Object invoke(String operationName, String[] parameterNames, QName[] parameterTypes, Object[] parameters, QName returnType) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call;
        try {
            // A new Call for every invocation, so the parameters added below never pile up across
            // calls.
            _call = _createCall();
        }
        catch (javax.xml.rpc.ServiceException _t) {
            // Wrapping the ServiceException means callers only ever have to handle
            // RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setOperationName(new QName("http://common.ixrotia.com", operationName));
        // Assumes both arrays have the same length; a types array shorter than the names array
        // throws ArrayIndexOutOfBoundsException before anything is sent.
        for (int i = 0; i < parameterNames.length; i++) {
            _call.addParameter(parameterNames[i], parameterTypes[i], ParameterMode.IN);
        }
        _call.setReturnType(returnType);
        // Arguments are positional and must match the declared names. A null reply comes back as
        // null, and the callers' casts let it through.
        return _call.invoke(parameters);
    }

    private byte[] invokeFile(String operationName, byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException {
        // For example, getPanDetail(xml, "u", "p", "k", "o") sends getPanDetail with
        // inputFileXml=xml as base64 and the four strings, and expects base64 back as a byte
        // array.
        return (byte[]) invoke(operationName, FILE_PARAMETER_NAMES, FILE_PARAMETER_TYPES, new Object[] {inputFileXml, userId, userPassWord, passKey, okraId}, XMLType.XSD_BASE64);
    }

    public byte[] getPanDetail(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException {
        return invokeFile("getPanDetail", inputFileXml, userId, userPassWord, passKey, okraId);
    }

    public String getPassword(String password, String passKey) throws java.rmi.RemoteException {
        return (String) invoke("getPassword", new String[] {"password", "passKey"}, new QName[] {XMLType.XSD_STRING, XMLType.XSD_STRING}, new Object[] {password, passKey}, XMLType.XSD_STRING);
    }

    public byte[] processModification(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException {
        return invokeFile("processModification", inputFileXml, userId, userPassWord, passKey, okraId);
    }

    public byte[] processPanFile(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException {
        return invokeFile("processPanFile", inputFileXml, userId, userPassWord, passKey, okraId);
    }

    public byte[] registration(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException {
        return invokeFile("registration", inputFileXml, userId, userPassWord, passKey, okraId);
    }
}

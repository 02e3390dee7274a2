/*
 * Axis service locator that builds OkraServiceImplSoapBindingStub instances for the single port
 * "OkraServiceImpl". The default address comes from the URL entry of the property file and can be
 * replaced through setOkraServiceImplEndpointAddress or setEndpointAddress; only stubs built
 * afterwards use the new value. Both getOkraServiceImpl and getPort parse that address and name
 * the stub after the WSDD service name.
 */
package com.ixrotia.common;

import com.weltatec.okra.phaseI.util.PropertyUtil;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.EngineConfiguration;

public class OkraServiceImplServiceLocator extends org.apache.axis.client.Service implements OkraServiceImplService {

    public OkraServiceImplServiceLocator() {
    }


    public OkraServiceImplServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public OkraServiceImplServiceLocator(String wsdlLoc, QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Field initializers run after the superclass constructor in all three constructors, so every
     * locator reads the property file here; a missing or unparsable value only surfaces when a
     * stub is requested.
     */
    private String OkraServiceImpl_address = PropertyUtil.getPropertyValue("URL");

    public String getOkraServiceImplAddress() {
        return OkraServiceImpl_address;
    }

    // The WSDD service name defaults to the port name.
    private String OkraServiceImplWSDDServiceName = "OkraServiceImpl";

    public String getOkraServiceImplWSDDServiceName() {
        return OkraServiceImplWSDDServiceName;
    }

    public void setOkraServiceImplWSDDServiceName(String name) {
        OkraServiceImplWSDDServiceName = name;
    }

    public OkraServiceImpl getOkraServiceImpl() throws javax.xml.rpc.ServiceException {
       URL endpoint;
        try {
            // An address without a protocol, such as "localhost:8080/svc", fails here and is
            // rethrown as ServiceException.
            endpoint = new URL(OkraServiceImpl_address);
        }
        catch (MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOkraServiceImpl(endpoint);
    }

    public OkraServiceImpl getOkraServiceImpl(URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            OkraServiceImplSoapBindingStub _stub = new OkraServiceImplSoapBindingStub(portAddress, this);
            _stub.setPortName(getOkraServiceImplWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A stub construction failure is not thrown: callers receive null and must check for
            // it, as OkraServiceImplProxy does.
            return null;
        }
    }

    public void setOkraServiceImplEndpointAddress(String address) {
        OkraServiceImpl_address = address;
    }


    // Returns a stub object for the specified interface.
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // An interface that is OkraServiceImpl or extends it gets the stub; any other
            // interface falls through to the error below.
            if (OkraServiceImpl.class.isAssignableFrom(serviceEndpointInterface)) {
                OkraServiceImplSoapBindingStub _stub = new OkraServiceImplSoapBindingStub(new URL(OkraServiceImpl_address), this);
                _stub.setPortName(getOkraServiceImplWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // URL parsing and stub construction failures of any kind are wrapped as
            // ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    // Returns a stub object for the specified interface.
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // The known port name goes through getOkraServiceImpl, which may return null; any other
        // name gets a stub from the interface check, relabelled with the full requested QName.
        if ("OkraServiceImpl".equals(inputPortName)) {
            return getOkraServiceImpl();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://common.ixrotia.com", "OkraServiceImplService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built lazily on the first call; the returned iterator walks the live set.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://common.ixrotia.com", "OkraServiceImpl"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {
        
// Matching is exact and case-sensitive; any other name, including null, is rejected.
if ("OkraServiceImpl".equals(portName)) {
            setOkraServiceImplEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so the namespace of the QName is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}

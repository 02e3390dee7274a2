/*
 * Client-side wrapper that holds one stub obtained from OkraServiceImplServiceLocator and forwards
 * every service call to it. The endpoint string is shared between wrapper and stub: a value given
 * to the constructor or to setEndpoint is pushed onto the stub, otherwise the stub's own address
 * is read back into the wrapper. Each forwarding method builds the stub on first use if it is
 * still null, so no separate setup call is needed.
 */
package com.ixrotia.common;

public class OkraServiceImplProxy implements com.ixrotia.common.OkraServiceImpl {
  /**
   * Endpoint address; null until it is supplied or until initialization copies it from the stub.
   */
  private String _endpoint = null;
  private com.ixrotia.common.OkraServiceImpl okraServiceImpl = null;
  
  public OkraServiceImplProxy() {
    _initOkraServiceImplProxy();
  }
  
  public OkraServiceImplProxy(String endpoint) {
    // Set before initialization so the init step writes this address onto the new stub instead of
    // reading the stub's default.
    _endpoint = endpoint;
    _initOkraServiceImplProxy();
  }
  
  /**
   * With no endpoint given, the stub's configured address is adopted. A ServiceException, such as
   * a missing or malformed URL setting, is rethrown as JAXRPCException with it as the cause.
   */
  private void _initOkraServiceImplProxy() {
    try {
      okraServiceImpl = (new com.ixrotia.common.OkraServiceImplServiceLocator()).getOkraServiceImpl();
      if (okraServiceImpl != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)okraServiceImpl)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)okraServiceImpl)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {
      throw new javax.xml.rpc.JAXRPCException(serviceException);
    }
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // When no stub exists yet the address is only stored; the next lazy initialization applies it.
    if (okraServiceImpl != null)
      ((javax.xml.rpc.Stub)okraServiceImpl)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public com.ixrotia.common.OkraServiceImpl getOkraServiceImpl() {
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl;
  }
  
  public byte[] getPanDetail(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException{
    // The same check in each forwarding method retries building the stub when an earlier attempt
    // produced none.
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl.getPanDetail(inputFileXml, userId, userPassWord, passKey, okraId);
  }
  
  public String getPassword(String password, String passKey) throws java.rmi.RemoteException{
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl.getPassword(password, passKey);
  }
  
  public byte[] processModification(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException{
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl.processModification(inputFileXml, userId, userPassWord, passKey, okraId);
  }
  
  public byte[] processPanFile(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException{
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl.processPanFile(inputFileXml, userId, userPassWord, passKey, okraId);
  }
  
  public byte[] registration(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException{
    if (okraServiceImpl == null)
      _initOkraServiceImplProxy();
    return okraServiceImpl.registration(inputFileXml, userId, userPassWord, passKey, okraId);
  }
  
  
}

/*
 * Service interface giving the configured endpoint address and stubs bound to that address or to
 * an explicit URL.
 */
package com.ixrotia.common;

import java.net.URL;

public interface OkraServiceImplService extends javax.xml.rpc.Service {
    public String getOkraServiceImplAddress();

    public OkraServiceImpl getOkraServiceImpl() throws javax.xml.rpc.ServiceException;

    public OkraServiceImpl getOkraServiceImpl(URL portAddress) throws javax.xml.rpc.ServiceException;
}

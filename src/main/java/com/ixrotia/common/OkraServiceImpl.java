/*
 * Remote service contract: the four file operations each take request XML bytes plus the same four
 * credential strings and return response bytes, while getPassword maps a password and pass key to
 * a string.
 */
package com.ixrotia.common;

public interface OkraServiceImpl extends java.rmi.Remote {
    public byte[] getPanDetail(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException;
    public String getPassword(String password, String passKey) throws java.rmi.RemoteException;
    public byte[] processModification(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException;
    public byte[] processPanFile(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException;
    public byte[] registration(byte[] inputFileXml, String userId, String userPassWord, String passKey, String okraId) throws java.rmi.RemoteException;
}

package com.bratevex.network.model;

/**
 * The VPN credentials: the OpenVPN client config built from the cert sections (null when a
 * section is missing), and the IKEv2 key, remote id, user name and password.
 */
public final class CertModel {
    /**
     * Public and final, so a model cannot change after construction.
     */
    public final String config;
    public final String ikevKey;
    public final String remoteId;
    public final String username;
    public final String password;

    /**
     * Stores every argument as given; none is checked for null or empty.
     */
    public CertModel(String config, String ikevKey, String remoteId, String username, String password) {
        this.config = config;
        this.ikevKey = ikevKey;
        this.remoteId = remoteId;
        this.username = username;
        this.password = password;
    }
}

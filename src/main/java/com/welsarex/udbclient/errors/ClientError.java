package com.welsarex.udbclient.errors;

/** An object with an error description returned by the client library. */
public final class ClientError
{
	/** The error domain. */
	public int Domain;
	/** The error code; zero if no error has occurred. */
	public int Code;
	/** An additional error code, related to @Code. */
	public int Subcode;
	/** An error code received from the underlying system or SDK. */
	public int SystemCode;
	/** The error description for debug purposes. */
	public String Description;

    /** A convenient way to check error existence.
     * @return true if both @Code and @Subcode are non-zero. */
    public boolean GetIsOccured()
        { return Code != 0 && Subcode != 0; }
    /** A public constructor. */
    public ClientError(int domain, int code, int subcode, int systemCode,
                       String description) {
        // Stores every value as given, without checking. Code zero means no error, and
        // GetIsOccured also treats a zero Subcode as no error.
        Domain = domain;
        Code = code;
        Subcode = subcode;
        SystemCode = systemCode;
        Description = description;
    }
}

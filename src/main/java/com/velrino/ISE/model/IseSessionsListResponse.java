package com.velrino.ISE.model;

public class IseSessionsListResponse { // Wrapper for the Listed Json reply from ISE

    private IseSessionResponse sessions[];

    /**
     * Returns the stored array itself; it is null until the field is assigned.
     */
    public IseSessionResponse[] getSessions()
    {
        return this.sessions;
    }
}

package com.cisco.pxgrid.stub.identity;

import com.cisco.pxgrid.model.net.User;

import java.io.IOException;

/**
 * Instances come from SessionDirectoryFactory.createIdentityGroupQuery, which requires the grid
 * connection to use a TLSConfiguration.
 */
public interface IdentityGroupQuery {

  /******************************************
   * getIdentityGroupByUser() method queries
   * the pxGrid controller to return a User
   * indicating what Identity Groups the
   * passed in userName is a member of.
   *****************************************/
  public User getIdentityGroupByUser(String userName) throws IOException;

  /******************************************
   * getIdentityGroups() method queries
   * the pxGrid controller to return
   * Identity Groups of which there are
   * members.
   *****************************************/
  public Iterator<User> getIdentityGroups() throws IOException;


}

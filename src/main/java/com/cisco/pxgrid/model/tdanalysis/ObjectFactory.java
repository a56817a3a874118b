package com.cisco.pxgrid.model.tdanalysis;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.cisco.pxgrid.model.tdanalysis package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.tdanalysis
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TDAnalysisServiceCapability }
     * 
     */
    public TDAnalysisServiceCapability createTDAnalysisServiceCapability() {
        // Returns a new, unshared instance on every call. JAXB can call this registry method when
        // reading XML, so it should keep using the no-argument constructor and never return null
        // or a cached object.
        return new TDAnalysisServiceCapability();
    }

}

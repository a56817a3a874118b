package com.cisco.pxgrid.model.netcapture;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in this package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.cisco.pxgrid.model.netcapture
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CaptureContentNotification }
     * 
     */
    public CaptureContentNotification createCaptureContentNotification() {
        // As an XmlRegistry, this factory is how a JAXB context built from the package name finds
        // its types. A new schema type needs a create method here, or that context cannot bind it.
        // Every method returns a fresh instance with its fields unset, so schema defaults are not
        // applied.
        return new CaptureContentNotification();
    }

    /**
     * Create an instance of {@link DeleteCaptureActionResponse }
     * 
     */
    public DeleteCaptureActionResponse createDeleteCaptureActionResponse() {
        return new DeleteCaptureActionResponse();
    }

    /**
     * Create an instance of {@link BaseCaptureActionResponse }
     * 
     */
    public BaseCaptureActionResponse createBaseCaptureActionResponse() {
        return new BaseCaptureActionResponse();
    }

    /**
     * Create an instance of {@link UpdateCaptureActionRequest }
     * 
     */
    public UpdateCaptureActionRequest createUpdateCaptureActionRequest() {
        return new UpdateCaptureActionRequest();
    }

    /**
     * Create an instance of {@link BaseCaptureActionRequest }
     * 
     */
    public BaseCaptureActionRequest createBaseCaptureActionRequest() {
        // The base request is concrete, so it can be created and sent on its own as well as
        // through its subclasses.
        return new BaseCaptureActionRequest();
    }

    /**
     * Create an instance of {@link GetCaptureActionStatusResponse }
     * 
     */
    public GetCaptureActionStatusResponse createGetCaptureActionStatusResponse() {
        return new GetCaptureActionStatusResponse();
    }

    /**
     * Create an instance of {@link SendCaptureActionRequest }
     * 
     */
    public SendCaptureActionRequest createSendCaptureActionRequest() {
        return new SendCaptureActionRequest();
    }

    /**
     * Create an instance of {@link UpdateCaptureActionResponse }
     * 
     */
    public UpdateCaptureActionResponse createUpdateCaptureActionResponse() {
        return new UpdateCaptureActionResponse();
    }

    /**
     * Create an instance of {@link SendCaptureActionResponse }
     * 
     */
    public SendCaptureActionResponse createSendCaptureActionResponse() {
        return new SendCaptureActionResponse();
    }

    /**
     * Create an instance of {@link GetCaptureActionStatusRequest }
     * 
     */
    public GetCaptureActionStatusRequest createGetCaptureActionStatusRequest() {
        return new GetCaptureActionStatusRequest();
    }

    /**
     * Create an instance of {@link BaseCaptureActionStatusRequest }
     * 
     */
    public BaseCaptureActionStatusRequest createBaseCaptureActionStatusRequest() {
        return new BaseCaptureActionStatusRequest();
    }

    /**
     * Create an instance of {@link DeleteCaptureActionRequest }
     * 
     */
    public DeleteCaptureActionRequest createDeleteCaptureActionRequest() {
        // The delete, send and update requests created here are the subclasses listed in
        // XmlSeeAlso on BaseCaptureActionRequest.
        return new DeleteCaptureActionRequest();
    }

    /**
     * Create an instance of {@link NetworkCaptureCapability }
     * 
     */
    public NetworkCaptureCapability createNetworkCaptureCapability() {
        return new NetworkCaptureCapability();
    }

}

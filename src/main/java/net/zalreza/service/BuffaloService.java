package net.zalreza.service;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.zalreza.request.RequestContext;

/**
 * Base class for services, giving access to the servlet objects of the
 * current request.
 */
public class BuffaloService {
    /**
     * Each getter asks RequestContext for the current context on every call; the service itself
     * keeps no servlet objects.
     */
    public ServletContext getContext() {
        return RequestContext.getContext().getServletContext();
    }
    
    public HttpServletRequest getRequest() {
        return RequestContext.getContext().getHttpRequest();
    }
    
    public HttpSession getSession() {
        return RequestContext.getContext().getHttpSession();
    }
}

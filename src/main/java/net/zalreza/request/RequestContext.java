package net.zalreza.request;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The servlet context and request of the request that the current thread serves. The code that
 * serves a request puts them in with setContext, and takes them out with setContext(null, null).
 */
public class RequestContext {
    private static ThreadLocal current = new ThreadLocal() {
        protected Object initialValue() {
            return new RequestContext();
        }
    };

    private ServletContext servletContext;
    private HttpServletRequest httpRequest;

    public static RequestContext getContext() {
        return (RequestContext) current.get();
    }

    public static void setContext(ServletContext servletContext, HttpServletRequest httpRequest) {
        RequestContext context = getContext();
        context.servletContext = servletContext;
        context.httpRequest = httpRequest;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public HttpServletRequest getHttpRequest() {
        return httpRequest;
    }

    public HttpSession getHttpSession() {
        return httpRequest.getSession();
    }
}

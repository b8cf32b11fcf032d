/*
 * Checks that a BuffaloService subclass reads the servlet request, its session and the servlet
 * context from whatever RequestContext currently holds, and sees null once the context is cleared.
 */
package net.zalreza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.zalreza.request.RequestContext;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class BuffaloServiceTest {

    @Test
    public void serviceReadsTheRequestPutIntoRequestContext() {
        MockServletContext servletContext = new MockServletContext();
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
        request.setParameter("q", "shoes");
        request.getSession().setAttribute("cart", "3 items");
        // An anonymous subclass with an empty body is enough to reach the inherited getters.
        BuffaloService service = new BuffaloService() {
        };

        RequestContext.setContext(servletContext, request);
        try {
            assertEquals("shoes", service.getRequest().getParameter("q"));
            assertEquals("3 items", service.getSession().getAttribute("cart"));
            assertSame(servletContext, service.getContext());
        } finally {
            // Cleared in finally, so later tests never see this request even when an assertion
            // fails.
            RequestContext.setContext(null, null);
        }
        // Once the context is cleared, the getters return null rather than throwing.
        assertNull(service.getRequest());
        assertNull(service.getContext());
    }
}

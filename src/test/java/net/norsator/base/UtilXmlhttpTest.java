/*
 * Checks reading form fields from an XML body parsed by UtilXmlhttp and FUtilXmlhttp. FORMS holds
 * two forms: order, with two item fields and a qty, and customer, with one name field. Lookups
 * without a form name read only the first form.
 */
package net.norsator.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.dom4j.Document;
import org.junit.Test;

public class UtilXmlhttpTest {

    static Document body(String xml) throws Exception {
        return UtilXmlhttp.xmlhttpDoc(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    static final String FORMS = "<forms>"
            + "<form name='order'><field name='item'>apple</field><field name='item'>pear</field>"
            + "<field name='qty'>3</field></form>"
            + "<form name='customer'><field name='name'>Li</field></form></forms>";

    @Test
    public void fieldsAreReadFromTheFirstOrTheNamedForm() throws Exception {
        Document doc = body(FORMS);
        // getParam gives the text of the first matching field, and getParams gives all of them in
        // document order.
        assertEquals("apple", UtilXmlhttp.getParam(doc, "item"));
        assertArrayEquals(new String[] { "apple", "pear" }, UtilXmlhttp.getParams(doc, "item"));
        assertEquals("Li", UtilXmlhttp.getParam(doc, "customer", "name"));
        assertArrayEquals(new String[] { "Li" }, UtilXmlhttp.getParams(doc, "customer", "name"));
        Document fdoc = FUtilXmlhttp.xmlhttpDoc(new ByteArrayInputStream(FORMS.getBytes("UTF-8")));
        assertEquals("3", FUtilXmlhttp.getParam(fdoc, "qty"));
        assertArrayEquals(new String[] { "apple", "pear" }, FUtilXmlhttp.getParams(fdoc, "order", "item"));
        assertEquals("Li", FUtilXmlhttp.getParam(fdoc, "customer", "name"));
    }

    @Test
    public void missingFieldsAndFormsGiveNullOrNoValues() throws Exception {
        Document doc = body(FORMS);
        // name exists only in the second form, so a lookup without a form name misses it: getParam
        // gives null and getParams an empty array.
        assertNull(UtilXmlhttp.getParam(doc, "name"));
        assertArrayEquals(new String[0], UtilXmlhttp.getParams(doc, "name"));
        assertNull(UtilXmlhttp.getParam(doc, "invoice", "name"));
        // An unknown form makes getParams return null rather than an empty array.
        assertNull(UtilXmlhttp.getParams(doc, "invoice", "name"));
        assertNull(FUtilXmlhttp.getParam(doc, "invoice", "name"));
        assertNull(FUtilXmlhttp.getParam(doc, "name"));
    }
}

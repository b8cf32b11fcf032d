/*
 * Tests UtilExcel.outexcel, which fills an Excel template with variables and writes it to the
 * WebWork response. The template is built in memory with a title placeholder and one row of list
 * placeholders. The filled sheet must show the title and one row for each list element, whether
 * the template comes from a stream or a file path.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import net.eastm.VarContext;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

public class UtilExcelTest {
    MockHttpServletResponse response;
    VarContext vars;

    /** The response as WebWork hands it to an action, and the variables the template reads. */
    @Before
    public void setUp() {
        response = new MockHttpServletResponse();
        // ServletActionContext keeps the response in the current ActionContext, so each test first
        // sets a fresh one.
        ActionContext.setContext(new ActionContext(new HashMap()));
        ServletActionContext.setResponse(response);
        vars = new VarContext();
        vars.put("title", "Codes");
        // With two beans in the list, the single template row must expand into rows 1 and 2.
        vars.put("rows", Arrays.asList(new CodeNameBean("a", "Alpha"), new CodeNameBean("b", "Beta")));
    }

    static byte[] template() throws Exception {
        HSSFWorkbook book = new HSSFWorkbook();
        Sheet sheet = book.createSheet("codes");
        sheet.createRow(0).createCell(0).setCellValue("${title}");
        Row row = sheet.createRow(1);
        // Each placeholder names the list and a property, so the row is repeated once for each
        // element.
        row.createCell(0).setCellValue("${rows.code}");
        row.createCell(1).setCellValue("${rows.name}");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        book.write(bytes);
        return bytes.toByteArray();
    }

    void assertFilled() throws Exception {
        assertEquals("application/vnd.ms-excel", response.getContentType());
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
        assertEquals("Codes", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("a", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("Alpha", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("b", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals("Beta", sheet.getRow(2).getCell(1).getStringCellValue());
    }

    @Test
    public void templateStreamIsFilledIntoTheResponseUnderTheGbkFileName() throws Exception {
        UtilExcel.outexcel(vars, new ByteArrayInputStream(template()), "代码表.xls");
        assertFilled();
        // The file name is turned into GBK bytes and read back as ISO-8859-1, so the header
        // carries the raw GBK bytes.
        assertEquals("attachment;filename=" + new String("代码表.xls".getBytes("GBK"), "ISO-8859-1"),
                response.getHeader("Content-Disposition"));
    }

    @Test
    public void templateFileIsFilledAndNoOutnameSendsNoFileName() throws Exception {
        File file = File.createTempFile("template", ".xls");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write(template());
        // The stream is closed before outexcel reads the path, so all the bytes are already on
        // disk.
        out.close();
        UtilExcel.outexcel(vars, file.getPath(), null);
        assertFilled();
        // A null output name leaves the Content-Disposition header out.
        assertNull(response.getHeader("Content-Disposition"));
    }
}

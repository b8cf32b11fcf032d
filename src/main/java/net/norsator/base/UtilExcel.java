/*
 * Sends an Excel download on the current WebWork servlet response. It sets the content type and,
 * when a name is given, an attachment header. It then passes the template stream, the VarContext
 * and the response stream to UtilPoi.outexcel and closes the response stream.
 */
package net.norsator.base;

import com.opensymphony.webwork.ServletActionContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import net.eastm.VarContext;
import net.eastm.util.UtilPoi;

public class UtilExcel {

    public static void outexcel(VarContext root,InputStream is,String outname) throws IOException{
        HttpServletResponse response = ServletActionContext.getResponse();
        
        response.setContentType("application/vnd.ms-excel");
        
        // The name is encoded as GBK bytes carried in an ISO-8859-1 string, so the header holds
        // those raw bytes. Headers must be set before the body is written.
        if(outname != null){
            response.setHeader("Content-Disposition", "attachment;filename=" + 
                    new String(outname.getBytes("GBK"), "ISO-8859-1") );
        }
        UtilPoi.outexcel(root,is,response.getOutputStream());
        response.getOutputStream().close();
    }
    
    public static void outexcel(VarContext root,String excelfile,String outname) throws IOException{
        HttpServletResponse response = ServletActionContext.getResponse();
        
        response.setContentType("application/vnd.ms-excel");
        if(outname != null){
            response.setHeader("Content-Disposition", "attachment;filename=" + 
                    new String(outname.getBytes("GBK"), "ISO-8859-1") );
        }
        UtilPoi.outexcel(root,new FileInputStream(excelfile),response.getOutputStream());
        response.getOutputStream().close();
    }


}

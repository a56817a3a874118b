/*
 * Static helpers: Base64 conversion of strings, forwarding text to the GatheringManager activity
 * log, and Windows command-line probes. The registry helpers run "reg query" on a fixed key for a
 * named value, drain its standard output on a StreamReader thread, then parse the text that
 * follows the value's type token. extensionAlreadyRunning lists process command lines with wmic,
 * falling back to PowerShell if running wmic throws, and counts how often the extension's launch
 * command appears. Each probe waits for both the process and the reader thread to finish before
 * reading the collected output.
 */
package com.velrino.ISE.GatheringManager.Utils;

import com.velrino.ISE.GatheringManager.GatheringManager;
import com.velrino.ISE.Logging.CPLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.apache.commons.codec.binary.Base64;

public class Utilities
{
	private static final String REG_QUERY_UTIL = "reg query ";
	private static final String REG_PATH_STR = "\"HKLM\\SOFTWARE\\Wow6432Node\\CheckPoint\\IdentityCollector\"";
	private static final String REG_PATH_CMD_PARAM_STR = " /v ";  
	private static final String REGDWORD_TOKEN = "REG_DWORD";  
	private static final String REG_SZ_TOKEN = "REG_SZ";
	
	public static final String CN = "Utilities";
	
  public static void sendMessageToActivityLog(GatheringManager gm, String msg) {
	  gm.sendActivityLogMessage(msg);
  }
  
  /**
   * Decode Base64 message
   * @param msg the msg that should be decoded
   * @return the decoded message
   */
  public static String decodeBase64Msg(String msg)
  {
    String FN = "decodeBase64Msg";
    CPLogger.cpLog(CN, FN, "Decoding message...");
    // The decoded bytes are turned into a String with the platform default charset.
    return new String(Base64.decodeBase64(msg));
  }
  
  /**
   * Encode message to Base64
   * @param msg the msg that should be encoded
   * @return the Base64 encoded message
   */
  public static String encodeBase64Msg(String msg)
  {
    String FN = "encodeBase64Msg";
    CPLogger.cpLog(CN, FN, "Encoding message...");
    // The message is encoded from its bytes in the platform default charset.
    return Base64.encodeBase64String(msg.getBytes());
  }
  
  public static int runRegistryQuery(String regKey) throws Exception
  {
	
	int pos;
    StringBuilder query = new StringBuilder(REG_QUERY_UTIL);
    query.append(REG_PATH_STR);
    query.append(REG_PATH_CMD_PARAM_STR);
    query.append(regKey);
    
    Process proc = Runtime.getRuntime().exec(query.toString());

    // Standard output is drained on its own thread so the child process can keep writing while
    // waitFor() blocks.
    StreamReader reader = new StreamReader(proc.getInputStream());
    reader.start();
    proc.waitFor();
    // join() ensures all output has been copied before getResult() is read.
    reader.join();
    proc.getInputStream().close();
    proc.getErrorStream().close();
    proc.getOutputStream().close();
    String result = reader.getResult();
    
    pos = result.indexOf(REGDWORD_TOKEN);
    if (pos == -1)
    {
      // Thrown when the output holds no REG_DWORD token, for example when the value is absent or
      // has another type.
      throw new Exception();
    }

    String hexValue = result.substring(pos + REGDWORD_TOKEN.length()).trim();

    // Example: the output "Name    REG_DWORD    0x1f" gives "0x1f" after the token and trim;
    // dropping the two-character prefix leaves "1f", which parses in base 16 as 31.
    return Integer.parseInt(hexValue.substring("0x".length()), 16);
  }
  
  public static String runStringRegistryQuery(String regKey, String validationRegex) throws Exception
  {
	
	int pos;
    StringBuilder query = new StringBuilder(REG_QUERY_UTIL);
    query.append(REG_PATH_STR);
    query.append(REG_PATH_CMD_PARAM_STR);
    query.append(regKey);
    
    Process proc = Runtime.getRuntime().exec(query.toString());

    StreamReader reader = new StreamReader(proc.getInputStream());
    reader.start();
    proc.waitFor();
    reader.join();
    proc.getInputStream().close();
    proc.getErrorStream().close();
    proc.getOutputStream().close();
    String result = reader.getResult();
    
    pos = result.indexOf(REG_SZ_TOKEN);
    if (pos == -1)
    {
      throw new Exception("Registry value not found or not a REG_SZ type.");
    }

    // Everything after the REG_SZ token is kept, with outer whitespace and the trailing newline
    // trimmed; inner spaces of the value stay.
    String regVal = result.substring(pos + REG_SZ_TOKEN.length()).trim();

    // A null or empty regex skips validation. Otherwise String.matches requires the whole value to
    // match, and a mismatch returns null instead of throwing.
    if (validationRegex == null || validationRegex.isEmpty())
    {
    	CPLogger.cpLog(CN,"runStringRegistryQuery","returning value without validation");
    	return regVal;
    }
    else
    {
        if (regVal.matches(validationRegex))
        {
        	CPLogger.cpLog(CN,"runStringRegistryQuery","Value is valid");
        	return regVal;
        }
        else
        {
        	CPLogger.cpLog(CN,"runStringRegistryQuery","Value isn't valid");
        	return null;
        }        
    }
  }
  
  public static boolean extensionAlreadyRunning() throws Exception
  {
	  final String FN = "extensionAlreadyRunning";
	    CPLogger.cpLog(CN,FN,0);
	  final String ISE_CMD = "java -cp  \"C:\\Program Files (x86)\\CheckPoint\\Identity Collector\\ISE-Extension-shade.jar\" com.velrino.ISE.Engine.EngineMain";
	  String query = "wmic process where \"commandLine like '%ISE-Extension-shade.jar%'\" get commandLine";  

	  int index;
	  boolean res = true;
	  
	  String result = "";
	  
	  // The catch covers a failure to start or wait for wmic. The PowerShell query excludes
	  // command lines containing "powershell", so its own process is not counted.
	  try
	  {
		  Process proc = Runtime.getRuntime().exec(query);
		    	
		  StreamReader reader = new StreamReader(proc.getInputStream());
		  reader.start();
	      proc.waitFor();
	      reader.join();
	      result = reader.getResult();
	  }
	  catch(Exception e)
	  {
		  CPLogger.cpLog(CN,FN,"WMIC failed, using PowerShell fallback");
	      
	      String powershellQuery = "powershell -Command \"Get-WmiObject Win32_Process | Where-Object {$_.CommandLine -like '*ISE-Extension-shade.jar*' -and $_.CommandLine -notlike '*powershell*'} | ForEach-Object {$_.CommandLine}\"";
	      
	      Process proc = Runtime.getRuntime().exec(powershellQuery);
	      StreamReader reader = new StreamReader(proc.getInputStream());
	      reader.start();
	      proc.waitFor();
	      reader.join();
	      result = reader.getResult();
	      
	      CPLogger.cpLog(CN,FN,"PowerShell result: " + result);
	  }

	  // If the launch command is not found at all, res keeps its initial value of true.
	  index = result.indexOf(ISE_CMD);
	  if (index != -1)
	  {
		  // Searching from index + 1 finds a second occurrence. Example: one match returns false,
		  // taken as only this process; two or more return true.
		  index = result.indexOf(ISE_CMD, index + 1);
		  if (index == -1)
		  {
			  CPLogger.cpLog(CN,FN,"there is no other extension running");
			  res = false;
		  }
		  else
		  {
			  CPLogger.cpLog(CN, FN, "found another ISE extension running");
			  res = true;
		  }    	  
	  }
	  
	    CPLogger.cpLog(CN,FN,1);
	  return res;
  }

  /**
   * A thread that copies a stream into a StringWriter, one byte at a time, until the end of the
   * stream. An IOException stops the copy and keeps what was read so far.
   */
  static class StreamReader extends Thread
  {
    private InputStream is;
    private StringWriter sw;

    StreamReader(InputStream is)
    {
      this.is = is;
      sw = new StringWriter();
    }

    public void run()
    {
      try
      {
        int c;
        // Each byte is written as one char, so bytes map to chars 0 to 255 with no charset
        // decoding.
        while ((c = is.read()) != -1)
          sw.write(c);
      }
      catch (IOException e)
      {
        ;
      }
    }

    String getResult()
    {
      return sw.toString();
    }
  }
}

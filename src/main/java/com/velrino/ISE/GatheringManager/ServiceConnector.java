/*
 * Links the gathering manager to a local Windows named pipe in one of two roles. A Sender reads
 * text from the pipe, collects lines until the parentheses balance, parses the result as an Fwset
 * and puts it on the manager's incoming queue. A Receiver takes Fwset messages from the manager's
 * queue and writes them to the pipe. Each loop pass first calls reconnectIfNeeded, which blocks,
 * retrying every 10 seconds, until the pipe opens, and then sends a handshake naming the role and
 * process id. stopThread sets a flag that the loops only check at the top of each pass.
 */
package com.velrino.ISE.GatheringManager;

import com.velrino.ISE.Engine.EngineMain;
import com.velrino.ISE.Logging.CPLogger;
import com.velrino.infrastructure.Fwset.Fwset;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Stack;

public class ServiceConnector implements Runnable {

	protected static final String PIPE_NAME = "ISE_EXT_SERVICE_PIPE";
	private RandomAccessFile m_Pipe;

	public enum Type {
		Sender, Receiver
	};

	/**
	 * This is volatile because stopThread is called from a thread other than the one executing
	 * run.
	 */
	private volatile boolean m_bStopped = false;
	/**
	 * In the shown code this flag is only set and read on the connector's own thread; an I/O
	 * failure clears it so that the next loop pass reconnects.
	 */
	private boolean m_bConnected = false;
	private GatheringManager m_GatheringManager;
	private Type m_Type;
	private long m_threadId;
	private static final String CN = "ServiceConnector";
	private Stack<Character> parenthesis_stack;

	public ServiceConnector(GatheringManager gm, Type type) {
		m_GatheringManager = gm;
		m_Type = type;
		m_threadId = -1;
		parenthesis_stack = new Stack<>();
	}

	private void reconnectIfNeeded() {
		String FN = "reconnectIfNeeded";
		boolean shouldWait = false;
		while (m_bConnected == false) {
			try {
				CPLogger.cpLog(CN, FN, "pipe is disconnected, trying to reconnect");

				// the handle of a failed connection is closed before the pipe is opened again
				if (m_Pipe != null) {
					m_Pipe.close();
				}
				// The path is the Windows named-pipe form of PIPE_NAME. Opening it throws an
				// IOException while the pipe is unavailable, and that exception leads to the 10
				// second wait below.
				RandomAccessFile newPipe = new RandomAccessFile("\\\\.\\pipe\\" + PIPE_NAME, "rw");

				// If we got here, then pipe is available
				if (newPipe != null) {
					m_Pipe = newPipe;
					CPLogger.cpLog(CN, FN, "Pipe connected!");
					m_bConnected = true;
					shouldWait = false;

					/*
					 * we need to send - Type / Info / Pid
					 */
					Fwset messageSet = new Fwset();

					// The handshake always sends Type 2, the role name, and this process's Pid.
					messageSet.set("Type", new Fwset("2"));
					messageSet.set("Info", new Fwset(m_Type == Type.Sender ? "Sender" : "Receiver"));
					messageSet.set("Pid", new Fwset(EngineMain.PID));

					String msg = messageSet.toFormattedString();
					CPLogger.cpLog(CN, FN, "Sending: " + msg);
					// getBytes uses the platform default charset, and the same conversion is used
					// for queued messages.
					m_Pipe.write(msg.getBytes());
				}
			} catch (IOException e) {
				// Failed to open the pipe, wait a little and try again
				shouldWait = true;
			}

			if (shouldWait == true) {
				try {
					CPLogger.cpLog(CN, FN, "Thread is going to sleep! (10 seconds)");
					Thread.sleep(10000);
				} catch (Exception ee) {
					CPLogger.cpLog(CN, FN, "ERROR: :wait failed(" + ee.getMessage() + ")");
					for (int i = 0; i < 100000; i++) {
					}
				}
			}
		}
	}

	private void sendMessagesIfExists() {
		String FN = "sendMessagesIfExists";
		Fwset msgSet = m_GatheringManager.getMessageFromQueue();
		String msgToSend = msgSet.toFormattedString();

		// Messages of type 9 are still sent; they are only left out of the log.
		if (msgSet.getInteger("Type").intValue() != 9) {
			CPLogger.cpLog(CN, FN, "Sending message: " + msgToSend);
		}

		try {
			m_Pipe.write(msgToSend.getBytes());
		} catch (Exception e) {
			CPLogger.cpLog(CN, FN, "ERROR: :Failed to write to named pipe, will try to reconnect");
			CPLogger.cpLog(CN, FN, "Exception: " + e.getMessage());
			e.printStackTrace();

			// The unsent message goes back on the queue and the pipe is marked down, so the next
			// pass reconnects and sends it again.
			m_GatheringManager.returnMessageToQueue(msgSet);
			m_bConnected = false;
		}

		CPLogger.cpLog(CN, FN, "message sent");
	}

	/**
	 * The stack persists across lines until a read fails and only ever holds '(', so it acts as a depth counter. For
	 * example, "(a (b" leaves depth 2, and a following "))" brings it to 0. An unmatched ')' logs
	 * and skips the rest of that line.
	 */
	private void updateMsgStructure(String msg_line) {
		String FN = "checkMsgStructure";
		for (int i = 0; i < msg_line.length(); i++) {
			Character currChar = msg_line.charAt(i);

			if (currChar == '(') {
				parenthesis_stack.push(currChar);
			}

			if (currChar == ')') {
				if (parenthesis_stack.empty()) {
					CPLogger.cpLog(CN, FN, "Error: Incorrect message format received! " + msg_line);
					return;
				}

				parenthesis_stack.pop();
			}

		}
	}

	private boolean isMessageReady() {
		String FN = "isMessageReady";
		// Complete means the depth is back to 0, so a line with no parentheses that arrives at
		// depth 0 forms a message on its own.
		return parenthesis_stack.empty();
	}

	private void readMessages() {
		String FN = "readMessages";
		String fullMsg = "";
		try {
			do{
				// At end of stream readLine returns null, and updateMsgStructure then throws on
				// the null line. That exception lands in the catch below and leads to a reconnect.
				String msg = m_Pipe.readLine();
				fullMsg += msg;
				// Lines are joined with "\n\r" after each one, so the lines "(a" and "b)" become
				// "(a\n\rb)\n\r" before parsing.
				fullMsg += "\n\r";
				updateMsgStructure(msg);

			}while(!isMessageReady());

			// A parse failure is handled the same way as a pipe failure: the stack is cleared and
			// the connector reconnects.
			Fwset messageSet = Fwset.fromString(fullMsg);
			m_GatheringManager.addMessageToInQueue(messageSet);

			CPLogger.cpLog(CN, FN, ":message added to incoming queue");

		} catch (Exception e) {
			CPLogger.cpLog(CN, FN, "ERROR: failed to read from pipe, reconnecting");
			CPLogger.cpLog(CN, FN, "ERROR: catched exception: " + e.getMessage());
			// a message cut off by the failure is dropped, so the next one starts at depth 0
			parenthesis_stack.clear();
			m_bConnected = false;
		}
	}

	/**
	 * Moves messages from the manager's queue out to the pipe.
	 */
	private void runReceiver() {
		String FN = "runReceiver";

		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN, ":Receiver thread main loop started");
		while (m_bStopped == false) {
			reconnectIfNeeded();
			sendMessagesIfExists();
		}

		CPLogger.cpLog(CN, FN, ":Receiver thread main loop had stopped");
		CPLogger.cpLog(CN, FN, 0);

	}

	/**
	 * Moves messages from the pipe into the manager's incoming queue.
	 */
	private void runSender() {
		String FN = "runSender";

		CPLogger.cpLog(CN, FN, 0);
		CPLogger.cpLog(CN, FN, ":Sender thread main loop started");
		while (m_bStopped == false) {
			reconnectIfNeeded();
			readMessages();
		}

		CPLogger.cpLog(CN, FN, ":Sender thread main loop had stopped");
		CPLogger.cpLog(CN, FN, 1);
	}

	@Override
	public void run() {
		String FN = "run";

		CPLogger.cpLog(CN, FN, 1);

		m_threadId = Thread.currentThread().getId();

		CPLogger.cpLog(CN, FN,
				"New ServiceConnector thread is running! " + "(threadID = " + m_threadId + ", Type = " + m_Type + ")");

		if (m_Type == Type.Sender) {
			CPLogger.cpLog(CN, FN, "Running Sender type!");
			runSender();
		} else if (m_Type == Type.Receiver)	{
			CPLogger.cpLog(CN, FN, "Running Receiver type!");
			runReceiver();
		} else {
			CPLogger.cpLog(CN, FN, "ERROR: Invalid thread type!");
		}
		
		try {
			CPLogger.cpLog(CN, FN, "Closing pipe!");
			// If the connector was stopped before it ever connected, m_Pipe is null and the
			// resulting exception is caught and logged here.
			m_Pipe.close();
		} catch (Exception e) {
			CPLogger.cpLog(CN, FN, "ERROR: failed closing pipe");
			e.printStackTrace();
		}
		
		CPLogger.cpLog(CN, FN, 1);
	}

	/**
	 * This only clears the stop flag; no thread is created, so the owner must run this object on a
	 * Thread.
	 */
	public void start() {
		m_bStopped = false;
	}

	public void stopThread() {
		m_bStopped = true;
	}
}

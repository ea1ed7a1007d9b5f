/*
 * Builds and shows the start window: it reads from DBPractice a map whose keys are listed as
 * course names in a combo box and whose values are passed on as course ids. Each click of the
 * start button looks up the id of the name chosen at that moment and opens a new AttendancePage
 * for it. If the courses cannot be read, an error message is shown and the window is never made
 * visible. main queues the whole construction on the Swing event thread.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AttendanceStart {
	
	/**
	 * Keys fill the combo box; the value for the chosen key is the course id handed to
	 * AttendancePage.
	 */
	private Map<String, String> courseInfo;
	private DBPractice dBCon = new DBPractice();
	private JComboBox<String> selectCourse;
	private String[] courseNames;
	private Set<String> courseSet;
	private String courseID;
	
	public AttendanceStart(){
		JFrame jfrm = new JFrame("Online attendance start");
		jfrm.setSize(550, 500);
		jfrm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jfrm.setLayout(new FlowLayout());
		
		JLabel lab = new JLabel("Start Attendance Capturing");
	    lab.setFont(new Font("Bookman Old Style", Font.BOLD, 24));
	    jfrm.add(lab);
	    
	    jfrm.add(Box.createVerticalStrut(50));
	    
	    
		try {
			courseInfo = dBCon.getCourses();
			courseSet = courseInfo.keySet();
			// The array is sized first so toArray fills it in place; the names keep the order of
			// the map's key set.
			courseNames = new String[courseSet.size()];
			courseNames = courseSet.toArray(courseNames);
		} catch (SQLException e) {
			e.printStackTrace();
			// The window is never shown, so the program ends once the message is closed.
			JOptionPane.showMessageDialog(null, "The courses could not be read: " + e.getMessage());
			return;
		}
		
	    selectCourse = new JComboBox<>(courseNames);
	    JPanel selectPanel = new JPanel();
	    selectPanel.setLayout(new BoxLayout(selectPanel,BoxLayout.Y_AXIS));
		Border bord2 = BorderFactory.createLineBorder(Color.BLACK);
		selectPanel.setBorder(BorderFactory.createTitledBorder(bord2, "Select Course",TitledBorder.CENTER, 
				TitledBorder.CENTER,new Font("Bookman Old Style", Font.BOLD, 18)));
	    
		selectPanel.add(selectCourse,BorderLayout.CENTER);
		
		jfrm.add(selectPanel);
		jfrm.add(Box.createVerticalStrut(50));
		// This reads only the initial selection; the button listener reads the selection again at
		// click time, so a later change in the combo box is what gets used.
		String courseSelected = (String) selectCourse.getSelectedItem();
		courseID = courseInfo.get(courseSelected);
		
		JButton buttonStart = new JButton("Start Attendance Application");
		buttonStart.setPreferredSize(new Dimension(400, 50));
		buttonStart.setFont(new Font("Bookman Old Style", Font.BOLD, 24));
		
		buttonStart.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent ae) {
				String courseSelected = (String) selectCourse.getSelectedItem();
				courseID = courseInfo.get(courseSelected);
				// Every click opens another AttendancePage, and earlier ones stay open alongside
				// it.
				new AttendancePage(courseID);
			}
		});
		
		jfrm.add(Box.createVerticalStrut(100));
		jfrm.add(buttonStart, BorderLayout.CENTER);
		
		jfrm.setVisible(true);
		
	}
	
	public static void main(String[] args) {  
		// invokeLater runs the constructor on the event dispatch thread, where Swing components
		// are meant to be built.
		SwingUtilities.invokeLater(new Runnable() {  
			public void run() {  
				new AttendanceStart();  
			}
		});
		
	}

}

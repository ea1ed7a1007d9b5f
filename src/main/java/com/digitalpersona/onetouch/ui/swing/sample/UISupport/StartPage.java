/*
 * Builds the start window, where a department is chosen and enrollment begins. The constructor
 * reads a name-to-ID map from DBPractice.getSchools(), lists its names in a combo box, and adds an
 * enroll button. Clicking the button looks up the ID of the current selection and passes it to a
 * new EnrollSelect. main runs the constructor on the Swing event thread.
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

public class StartPage {
	
	/**
	 * Keys are the department names shown to the user and values are their IDs, so each lookup
	 * goes from the selected name back to its ID.
	 */
	private Map<String, String> schoolInfo;
	private DBPractice dBCon = new DBPractice();
	private JComboBox<String> selectSchool;
	private String[] schoolNames;
	private Set<String> schoolSet;
	private String schoolID;
	
	public StartPage() {
		
		// initialize the frame
		JFrame f = new JFrame("Online attendance register");
		f.setSize(550,500);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setLayout(new FlowLayout());
		
		// initialize label
		JLabel welcome = new JLabel("Welcome to the Fingerprint Application");
		welcome.setFont(new Font("Bookman Old Style", Font.BOLD, 24));
		f.add(welcome);
		f.add(Box.createVerticalStrut(50));

		// INITIALIZE THE COMBO BOX OF SCHOOL NAMES
				
		// populate the combo box
		try {
			schoolInfo = dBCon.getSchools();
			schoolSet = schoolInfo.keySet();
			schoolNames = new String[schoolSet.size()];
			// The array is sized to the key set, so toArray fills it in place in the key set's
			// iteration order, which is also the combo box order.
			schoolNames = schoolSet.toArray(schoolNames);
		} catch (SQLException e) {
			e.printStackTrace();
			// The window is never shown, so the program ends once the message is closed.
			JOptionPane.showMessageDialog(null, "The departments could not be read: " + e.getMessage());
			return;
		}
		selectSchool = new JComboBox<String>(schoolNames);
		
		JPanel selectSchoolPanel = new JPanel();
		selectSchoolPanel.setLayout(new BoxLayout(selectSchoolPanel, BoxLayout.Y_AXIS));
		Border blackline = BorderFactory.createLineBorder(Color.black);
		selectSchoolPanel.setBorder(BorderFactory.createTitledBorder(blackline,
                "Select Department",
                TitledBorder.CENTER,
                TitledBorder.TOP,
                new Font("Bookman Old Style",Font.BOLD,18)));
		selectSchoolPanel.add(selectSchool,BorderLayout.CENTER);
		f.add(selectSchoolPanel);
		f.add(Box.createVerticalStrut(50));
		// set default school id
		String schoolName = (String)selectSchool.getSelectedItem();
		schoolID = schoolInfo.get(schoolName);
		
		//add the button.
		JButton buttonEnroll = new JButton("Enroll a New User");
		buttonEnroll.setPreferredSize(new Dimension(400,50));
		buttonEnroll.setFont(new Font("Bookman Old Style",Font.BOLD,24));
		buttonEnroll.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {	
				// set schoolID according to combo box selection
				String schoolName = (String)selectSchool.getSelectedItem();
				// The selection is read again on each click, so a change in the combo box after
				// construction is what reaches EnrollSelect.
				schoolID = schoolInfo.get(schoolName);
				
				// open the next page
				new EnrollSelect(schoolID);
			}
		});
		f.add(buttonEnroll, BorderLayout.CENTER);
		f.add(Box.createVerticalStrut(100));
		
		f.setVisible(true);
	}
	
	public static void main(String[] args) {
		// invokeLater builds the window on the event dispatch thread instead of the main thread.
		SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				new StartPage();
			}
		});

	}

}

package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Lists a course's students, each with a Sign In button, beside an attendance sheet that starts
 * empty.
 */
public class AttendancePage extends JFrame{
	JList<JButton> jlst; 
	JLabel jlab;
	JScrollPane jscrlp,jscrlp2;
	ArrayList<ArrayList<String>> userDetails;
	String[] userNames;
	String[] firstNames;//holds the students' first names
	String[] lastNames;
	ArrayList<String> userTemplates;
	Object[][] data;
	Object[][] data2;
	/**
	 * Each page opens its own DBPractice, and the same instance is handed to the row listener.
	 */
	DBPractice dBCon = new DBPractice();
	JButton[] buttonArray;
	private String courseID;
	
	public AttendancePage(String courseID){
		this.courseID = courseID;
		setState(Frame.NORMAL);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		setLayout(new FlowLayout());

		JPanel tablePanel = new JPanel();
		tablePanel.setLayout(new GridLayout(1,2));
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new GridLayout(1,2));
		titlePanel.setSize(50, 80);
	
		JLabel lab = new JLabel("Fingerprint Attendance System");
		lab.setFont(new Font("Bookman Old Style", Font.BOLD, 24));
		add(lab);

		JLabel allTeachers = new JLabel("Staff List",null,SwingConstants.CENTER);
	    allTeachers.setFont(new Font("Bookman Old Style", Font.BOLD, 18));
	    allTeachers.setSize(20, 30);
	    
	    JLabel signedTeachers = new JLabel("Attendance Sheet",null,SwingConstants.CENTER);
	    signedTeachers.setFont(new Font("Bookman Old Style", Font.BOLD, 18));
	    signedTeachers.setSize(20, 30);

		
		
	    try {
			// The result is read as parallel lists. Index 0 is tested for emptiness, 1 holds first
			// names, 2 last names and 3 templates, one entry per student.
			userDetails = dBCon.getStudents(courseID);
			// Returning here skips building the tables and setVisible, so only the modal message
			// dialog ever appears.
			if(userDetails.get(0).size()<1){
				JOptionPane msg = new JOptionPane("The Selected Course has no Students!", JOptionPane.INFORMATION_MESSAGE);
				JDialog verifiedDLG = msg.createDialog("Message");
				verifiedDLG.setVisible(true);
				return;
			}
			firstNames = new String[userDetails.get(1).size()];
			firstNames = userDetails.get(1).toArray(firstNames);
			
			lastNames = new String[userDetails.get(1).size()];
			lastNames = userDetails.get(2).toArray(lastNames);
			
			userTemplates = userDetails.get(3);
			data = new Object[userDetails.get(1).size()][3];//keep track of the individual components of the entries in the first table
			// Zero rows, so the attendance sheet always opens empty.
			data2 = new Object[0][3];//keep track of the individual components of the entries in the second table
			
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane msg = new JOptionPane("The students could not be read: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
			msg.createDialog("Message").setVisible(true);
			return;
		}
		
		buttonArray = new JButton[userDetails.get(1).size()];
		Object[] colHeads = {"ID", "Name", "Action"};//headers for table 1
	    Object[] colHeads2 = {"No.", "Name", "Time in"};//headers for table 2
	    
		// Button i belongs to student i, so this array must stay index-aligned with firstNames.
		for (int i=0;i<firstNames.length;i++){//create an array of buttons to be connected to each student
			JButton newButton = new JButton("Sign In");
			buttonArray[i] = newButton;
		}
		
		// IDs are 1-based row numbers, not database keys; the third student gets "3".
		for (int i=0;i<firstNames.length;i++){//configure the data content of table 1
			Object[] entry = {""+(i+1), ""+firstNames[i]+" "+lastNames[i],buttonArray[i]};
			data[i] = entry;
		}
		
		// Action cells hold the JButton objects themselves, not their labels.
		DefaultTableModel modelStaff = new DefaultTableModel(data,colHeads);//input table1's data and headers into the staff list table model
	    DefaultTableModel modelPresent = new DefaultTableModel(data2, colHeads2);//input table2's data and headers into the present staff list table model
		
	    JTable tableConts = new JTable(modelStaff);//initialize staff list table
	    JTable tableConts2 = new JTable(modelPresent);//initialize present staff list table
	    // With editing off, a sign-in goes through the mouse listener rather than a cell editor.
	    tableConts.setEnabled(false);//disable typing into table
	    tableConts2.setEnabled(false);//disable typing into table
	    // The listener gets both tables, both models, this frame, the template list, the students'
	    // database Ids and courseID. userTemplates and the Ids come from the same result as the rows.
	    tableConts.addMouseListener(new JTableButtonMouseListener(tableConts,tableConts2,modelStaff,modelPresent,this,userTemplates,userDetails.get(0),dBCon, courseID));//add listener to the buttons in the table at row click
	  
	    // Columns are looked up by header text, so renaming an entry in colHeads or colHeads2
	    // makes getColumn throw IllegalArgumentException.
	    tableConts.getColumn("ID").setMaxWidth(30);//set maximum width of the ID column
	    tableConts.getColumn("Action").setMaxWidth(90);//set maximum width of the 'Action' column
	    tableConts2.getColumn("No.").setMaxWidth(30);//set maximum width of the ID column in the second table
	    tableConts2.getColumn("Time in").setMinWidth(150);//set minimum width of the 'Time in' column
	    tableConts2.getColumn("Time in").setMaxWidth(90);//set maximum width of the 'Time in' column
	    
	    tableConts.setFont(new Font("Bookman Old Style", Font.BOLD, 14));//set the font of the cell entries
	    tableConts.setRowHeight(25);//set the row height
	    tableConts2.setFont(new Font("Bookman Old Style", Font.BOLD, 14));//set the font of the cell entries
	    tableConts2.setRowHeight(25);//set the row height
	    
	    jscrlp = new JScrollPane(tableConts);
		jscrlp2 = new JScrollPane(tableConts2);
		Border bord1 = BorderFactory.createLineBorder(Color.BLACK);
		jscrlp.setBorder(BorderFactory.createTitledBorder(bord1, "Staff List",TitledBorder.CENTER, 
				TitledBorder.ABOVE_TOP,new Font("Bookman Old Style", Font.BOLD, 18)));
		Border bord2 = BorderFactory.createLineBorder(Color.BLACK);
		jscrlp2.setBorder(BorderFactory.createTitledBorder(bord2, "Attendance List",TitledBorder.CENTER,
				 TitledBorder.ABOVE_TOP,new Font("Bookman Old Style", Font.BOLD, 18)));
	    
	    TableCellRenderer buttonRenderer = new JTableButtonRenderer(); 
	    // Without this renderer the Action column shows the button's toString text instead of a
	    // button.
	    tableConts.getColumn("Action").setCellRenderer(buttonRenderer);//render all the cells in the 'Action' column so it can hold the JButton
	    
		tablePanel.add(jscrlp);
		tablePanel.add(jscrlp2);
		add(titlePanel);
		add(tablePanel);
		
		JPanel buttonPanel = new JPanel();
		GridLayout buttonGrid = new GridLayout(12,1);
		buttonPanel.setLayout(buttonGrid);
		
		// The size is fixed because the frame is not resizable. setVisible comes last so the
		// window appears fully built.
		setSize(1000,600);
		setVisible(true);
		
	}
}

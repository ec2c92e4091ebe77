/*
 * Runs a text dialogue on standard input. It loads a hull file, then repeatedly asks for a
 * critical point and whether to find heel angles for a displacement or a displacement for an
 * angle. The session continues by recursion, with each handler calling askType again. Bad input
 * makes the asking method call itself to retry.
 */
package ui;

import core.Configuration;

import geometry.JPoint;

import io.GeometryIo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Vector;

public class Console {
	private BufferedReader br;
	private GeometryIo io;
	private Configuration conf;
	private DecimalFormat df = new DecimalFormat("0.00");
	public Console(){
		br = new BufferedReader(new InputStreamReader(System.in));
		io = new GeometryIo();
		info();
		askShip();
		askType();
	}
	public void info(){
		System.out.println("This software, developed by Ghent University, is under GPL.");
		System.out.println("type 'quit' to quit and 'info' to get infos.");
	}
	/**
	 * A null configuration from an unreadable file, or any exception, asks for the file again.
	 */
	public void askShip(){
		try{
			String file = getInput("please specify geometry file");
			conf = io.getConfiguration(file);		
			if(conf == null)
				askShip();
		}catch(Exception err){
			askShip();
		}
	}
	public void askCriticalPoint(){
		try{
			String text = getInput("please specify critical point 'y,z'");
			// Input such as 1.5,2 gives y 1.5 and z 2. A missing value or a non-number throws, and
			// the question repeats.
			String[] elements = text.split(",");
			conf.setCriticalPoint(new JPoint(Double.valueOf(elements[0]),Double.valueOf(elements[1])));
		}catch(Exception err){
			askCriticalPoint();
		}
	}	
	/**
	 * A new critical point is asked for before every choice, so each calculation uses the point
	 * just entered.
	 */
	public void askType(){
		askCriticalPoint();
		String s = "";
		try{
			s = getInput("1) calculate angle \n2) calculate displacement volume").trim();
			if(Integer.valueOf(s) == 1){
				askDisplacement();
			} 
			if(Integer.valueOf(s) == 2){
				askAngle();
			} else{
				askType();
			}		
		}catch(Exception err){
			askType();
		}
	}
	public void askDisplacement(){
		try{
			String text = getInput("give displacement volume");
			// setDisplacement fills the list of matching angles. Each angle is applied again with
			// setAngle, so the printed draft and volume belong to that angle. An empty list prints
			// nothing.
			conf.setDisplacement(Double.valueOf(text));
			Vector<Double> angles = conf.getHeelAngle();
			for(int i=0;i<angles.size();i++){
				System.out.println("configuration "+i);
				conf.setAngle(Math.PI*angles.get(i)/180);
				System.out.println("heel angle: " + df.format(angles.get(i)));
				System.out.println("max. draft: " + df.format(conf.getMaxDraft()));
				System.out.println("disp. vol.: "+df.format(conf.getDisplacement())+"\n");
			}
			askType();
		}catch(Exception err){
			err.printStackTrace();
			askDisplacement();
		}
	}
	public void askAngle(){
		try{
			String text = getInput("give angle");
			// The entered angle is in degrees and is converted to radians before setAngle.
			conf.setAngle(Math.PI*Double.valueOf(text)/180);
			System.out.println("displacement volume:  "+df.format(conf.getDisplacement()));
			System.out.println("maximal draft: " + df.format(conf.getMaxDraft()) + "\n");
			askType();
		}catch(Exception err){
			askAngle();
		}		
	}
	/**
	 * quit, like the end of input, exits the program. info prints the notice and returns an empty
	 * string, which callers fail to parse and so ask again.
	 */
	private String getInput(String question){
		// Read errors are ignored and give an empty string, which callers then fail to parse.
		String text = "";
		try{
			System.out.println(question);
			System.out.print(">");
			text = br.readLine();
			if(text == null || text.equalsIgnoreCase("quit"))
				System.exit(0);
			if(text.equalsIgnoreCase("info")){
				info();
				text = "";
			}
		}catch(Exception err){
			//NOOP
		}
		return text;
	}
}

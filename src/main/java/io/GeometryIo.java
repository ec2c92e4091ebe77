/*
 * Builds a Configuration that holds only a hull, from a geometry file or from text. If the first
 * line contains HeelMe, the text is read as explicit section points. Otherwise it is read as a
 * table of half-breadths at fixed heights.
 */
package io;

import core.Configuration;

import geometry.JPoint;
import geometry.Section;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

public class GeometryIo {
	public static final String HEELME="HeelMe";
	/**
	 * Each line is trimmed and the lines are joined again before parsing. A read error is printed
	 * and gives null.
	 */
	public Configuration getConfiguration(String file){
		String text = "";
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String line="";
			while((line = reader.readLine()) != null){
				text += line.replaceAll("#^["+System.getProperty("line.separator")+"]*", "").trim() +System.getProperty("line.separator");
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return getConfiguration(text, true);		
	}
	/**
	 * With readText false, the string is taken as a file name.
	 */
	public Configuration getConfiguration(String text, boolean readText){
		if(!readText){
			return getConfiguration(text);
		}
		text = text.replaceAll(System.getProperty("line.separator"), "\n");
		String[] lines=text.split("\n");
		if(lines[0].contains(HEELME)){
			return getHeelMeFormat(lines);			
		}else{
			return getDelftShipFormat(lines);
		}
	}

	/*
	 * I/O ROUTINES
	 */

	private Configuration getHeelMeFormat(String[] lines){
		Configuration conf = new Configuration();
		Vector<Section> hull = new Vector<Section>();
		conf.setHull(hull);
		Section current=null;
		for(int i=0; i<lines.length;i++){
			String[] elements = lines[i].replaceAll("#.*", "").trim().split("\\s+");
			// After # comments are stripped, a single number starts a new section at that x, and a
			// pair y z adds a point to it. Points must therefore follow an x line. Blank lines are
			// skipped.
			if((elements.length == 1) && (!elements[0].trim().equals(""))){
				if(current != null)
					hull.add(current);
				current = new Section();
				current.setX(Double.valueOf(elements[0]));
			}			
			if(elements.length == 2){
				current.add(new JPoint(Double.valueOf(elements[0]), Double.valueOf(elements[1])));
			}
		}
		if(current != null)
			hull.add(current);
		return conf;
	}

	private Configuration getDelftShipFormat(String[] lines){
		Configuration conf = new Configuration();
		Vector<Section> hull = new Vector<Section>();
		conf.setHull(hull);
		// Heights are read from the eleventh line and the line after it is skipped. Each later
		// line except the last is one station: x, one half-breadth per height, then deck height,
		// deck half-breadth and keel bottom.
		int line=10;
		String[] elements = lines[line++].trim().split("\\s+");
		double[] sets = new double[elements.length];
		for(int i=0;i<sets.length;i++){
			sets[i] = Double.valueOf(elements[i]);
		}
		line++;		// skip the next line
		while(line < lines.length-1){
			elements = lines[line++].trim().split("\\s+");
			Section section = new Section();
			section.setX(Double.valueOf(elements[0]));
			double tdeck = Double.valueOf(elements[elements.length-3]); 					// top of deck
			double deck = Double.valueOf(elements[elements.length - 2]); 					// position of deck
			double bottom = Double.valueOf(elements[elements.length - 1]);				// bottom of keel
			section.add(new JPoint(-deck, tdeck)); // top of section
			// points between keel and deck are added to the side of the ship with y<0
			for(int i=0; i<sets.length;i++){
				// The reversed order pairs elements[j+1] with sets[j]. For example, with three
				// heights, i=0 reads elements[3] with sets[2]. Heights at or beyond the keel or
				// the deck are left out.
				double y = - Double.valueOf(elements[sets.length-i]);
				double z = sets[sets.length-i-1];
				if(z > bottom){
					if(z < tdeck)
						section.add(new JPoint(y,z));
				}
			}
			// bottom of keel on section (at y=0)
			section.add(new JPoint(0, bottom));
			// points between keel and deck are added to the side of the ship with y>0
			for(int i=0; i<sets.length;i++){
				double y = Double.valueOf(elements[i+1]);
				double z = sets[i];
				if(z > bottom)
					if(z < tdeck)
						section.add(new JPoint(y,z));
			}
			section.add(new JPoint(deck, tdeck));
			hull.add(section);
		}
		return conf;
	}
}

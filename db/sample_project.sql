-- The database that DBPractice reads and writes, with a few sample rows.
DROP DATABASE IF EXISTS sample_project;
CREATE DATABASE sample_project;
USE sample_project;

CREATE TABLE department (Id INT AUTO_INCREMENT PRIMARY KEY, dept VARCHAR(100) NOT NULL);
CREATE TABLE students (
    Id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    dept_Id INT NOT NULL,
    fingerPrint LONGTEXT
);
CREATE TABLE course (Id INT AUTO_INCREMENT PRIMARY KEY, course VARCHAR(100) NOT NULL);
CREATE TABLE student_course (student_id INT NOT NULL, courseId INT NOT NULL, PRIMARY KEY (student_id, courseId));
CREATE TABLE attendance (
    Id INT AUTO_INCREMENT PRIMARY KEY,
    student_Id INT NOT NULL,
    courseId INT NOT NULL,
    attendDate DATE NOT NULL,
    attendTime TIME NOT NULL
);
CREATE TABLE users (
    id INT AUTO_INCREMENT PRIMARY KEY,
    firstName VARCHAR(100) NOT NULL,
    lastName VARCHAR(100) NOT NULL,
    FPTemplate LONGTEXT
);

-- Mathematics and Statistics have no students; the students' Ids start at 101.
INSERT INTO department (Id, dept) VALUES (1, 'Computer Science'), (2, 'Mathematics');
INSERT INTO students (Id, name, dept_Id) VALUES (101, 'Ada Lovelace', 1), (102, 'Alan Turing', 1), (103, 'Grace Hopper', 1);
INSERT INTO course (Id, course) VALUES (1, 'Programming'), (2, 'Statistics');
INSERT INTO student_course (student_id, courseId) VALUES (101, 1), (102, 1), (103, 1);
INSERT INTO users (id, firstName, lastName) VALUES (1, 'Ada', 'Lovelace'), (2, 'Alan', 'Turing');
